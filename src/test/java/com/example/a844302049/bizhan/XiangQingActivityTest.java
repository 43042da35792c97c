/*
 * Tests XiangQingActivity, the detail screen, building it from the intent that a tap on a
 * MainActivity list item starts. The tests cover its favourite heart, the image tap that closes
 * it, and its download, share and set-wallpaper buttons with storage permission refused or
 * granted. Favourites are read back by bringing MainActivity to the front and showing a page of
 * its favourites pager. Share and set-wallpaper need a media store, so Media stands in for it
 * under the authority media and writes each inserted image to a cache file, which the assertions
 * then measure.
 */
package com.example.a844302049.bizhan;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.example.a844302049.bizhan.fragment.FragmentLiebiao;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail screen's actions and the favourites page, from a tap on a wallpaper of MainActivity's lists. */
public class XiangQingActivityTest extends Shouji {
    /**
     * Both storage permissions, in the order that the granted and denied result arrays pair with.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private ActivityController<MainActivity> main;

    @Before
    public void startMain() {
        // setup() runs create, start and resume, so the pagers and their fragments exist before
        // page() looks them up.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The detail screen that a tap on the first wallpaper of a list opens. */
    private XiangQingActivity detail(int pagerId, int viewId) throws Exception {
        return detail(pagerId, viewId, 0);
    }

    /** The detail screen that a tap on the wallpaper that a list shows as its child opens. */
    private XiangQingActivity detail(int pagerId, int viewId, int child) throws Exception {
        // Page 0 of the pager is the list. awaitMore blocks until its first item is laid out, so
        // tap can reach the child.
        Fragment list = page(main.get(), pagerId, 0);
        awaitMore(list, 0);
        // The intent that the tap started becomes the detail screen's own intent, carrying the
        // image extra read by the tests.
        return Robolectric.buildActivity(XiangQingActivity.class, tap(list, viewId, child)).setup().get();
    }

    /**
     * Compares by ConstantState because each getDrawable gives a new Drawable, while drawables
     * from one resource share a ConstantState through the resources' cache, so assertSame tells
     * which resource the heart shows.
     */
    private static Object heart(XiangQingActivity detail) {
        return ((ImageView) detail.findViewById(R.id.shoucang)).getDrawable().getConstantState();
    }

    private static Object drawable(int id) {
        return RuntimeEnvironment.getApplication().getResources().getDrawable(id).getConstantState();
    }

    /** The favourites tab's grid after MainActivity comes back to the front. */
    private Fragment favourites(int tab) throws Exception {
        // Puts MainActivity through onPause and onResume, as coming back from the detail screen
        // would, before showing the favourites tab.
        main.pause().resume();
        return page(main.get(), R.id.viewPager_collect, tab);
    }

    @Test
    public void favouriteGoesInAndLeavesItsOwnTab() throws Exception {
        // Each case gives the list pager, the tapped view and the favourites tab the wallpaper
        // must land in: tab 0 for viewPager_shouye, tab 1 for viewPager_hengtu.
        int[][] cases = {{R.id.viewPager_shouye, R.id.image_1, 0}, {R.id.viewPager_hengtu, R.id.image_2, 1}};
        for (int[] c : cases) {
            XiangQingActivity detail = detail(c[0], c[1]);
            String image = detail.getIntent().getStringExtra("image");
            assertSame(drawable(R.drawable.weishoucang), heart(detail));
            detail.findViewById(R.id.shoucang).performClick();
            assertSame(drawable(R.drawable.shoucang), heart(detail));
            Fragment saved = favourites(c[2]);
            awaitMore(saved, 0);
            assertEquals(1, count(saved));
            // 1 - c[2] is the other tab (0 gives 1, 1 gives 0), which must stay empty.
            assertEquals(0, count(favourites(1 - c[2])));
            assertEquals(image, tap(saved, c[2] == 0 ? R.id.image_collect : R.id.image_collecthengtu)
                    .getStringExtra("image"));

            // A new detail activity built from the same intent must still show the filled heart,
            // so the saved state outlives the activity that set it.
            detail = Robolectric.buildActivity(XiangQingActivity.class, detail.getIntent()).setup().get();
            assertSame(drawable(R.drawable.shoucang), heart(detail));
            detail.findViewById(R.id.shoucang).performClick();
            assertSame(drawable(R.drawable.weishoucang), heart(detail));
            // Unsaving empties the tab again, so the next case starts with no favourites.
            assertEquals(0, count(favourites(c[2])));
            detail.findViewById(R.id.imagexq).performClick();
            // A tap on the large image closes the detail screen.
            assertTrue(detail.isFinishing());
        }
    }

    @Test
    public void favouritesShowNewestFirst() throws Exception {
        String[] saved = new String[2];
        // Favourites child 0 first, then child 1, of the home list.
        for (int child = 0; child < 2; child++) {
            XiangQingActivity detail = detail(R.id.viewPager_shouye, R.id.image_1, child);
            detail.findViewById(R.id.shoucang).performClick();
            saved[child] = detail.getIntent().getStringExtra("image");
        }
        Fragment favourites = favourites(0);
        // More than 1 item means both saves are shown.
        awaitMore(favourites, 1);
        // Newest first: the later save, child 1's image, sits at position 0.
        assertEquals(saved[1], tap(favourites, R.id.image_collect, 0).getStringExtra("image"));
        assertEquals(saved[0], tap(favourites, R.id.image_collect, 1).getStringExtra("image"));
    }

    @Test
    public void refusedStorageShowsNoPermission() throws Exception {
        XiangQingActivity detail = detail(R.id.viewPager_shouye, R.id.image_1);
        int[] buttons = {R.id.xiazai, R.id.feixiang, R.id.sheweibizhi};
        // Request codes are 1 for download, 2 for share and 3 for set wallpaper, checked as k + 1.
        for (int k = 0; k < buttons.length; k++) {
            detail.findViewById(buttons[k]).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
            assertEquals(k + 1, request.requestCode);
            // Robolectric only records the request and gives no answer, so the test delivers the
            // denial itself.
            detail.onRequestPermissionsResult(k + 1, STORAGE,
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void downloadAsksThenSavesTheImage() throws Exception {
        XiangQingActivity detail = detail(R.id.viewPager_shouye, R.id.image_1);
        detail.findViewById(R.id.xiazai).performClick();
        assertEquals(1, shadowOf(detail).getLastRequestedPermission().requestCode);
        detail.onRequestPermissionsResult(1, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // String.valueOf turns the null text of a missing toast into "null", so the poll
                // keeps going instead of throwing.
                return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已保存到");
            }
        });
        File saved = pictures.listFiles()[0];
        assertEquals("已保存到" + saved.getPath(), ShadowToast.getTextOfLatestToast());
        // More than 100 bytes means image data was written, not an empty file.
        assertTrue(saved.length() > 100);
    }

    @Test
    public void shareAndWallpaperWaitForTheImage() throws Exception {
        // An image address whose path ApiServer never serves as a picture, so the detail image
        // never loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiangQingActivity.class)
                .putExtra("image", FragmentLiebiao.URL + "img/none.jpg");
        XiangQingActivity detail = Robolectric.buildActivity(XiangQingActivity.class, intent).setup().get();
        // Permission is granted up front, and the callback below also reports a grant, so only the
        // missing image can hold the actions back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        int[][] buttons = {{R.id.feixiang, 2}, {R.id.sheweibizhi, 3}};
        for (int[] b : buttons) {
            detail.findViewById(b[0]).performClick();
            detail.onRequestPermissionsResult(b[1], STORAGE,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        }
        // Neither share nor set wallpaper started an activity while the image was missing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Taps the button viewId of a portrait wallpaper's detail screen once its image shows, on a phone that has DCIM
     * and a media store, and gives the activity that this starts.
     */
    private Intent tapWithStorage(int viewId) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Creates DCIM, under which assertStored expects the cached copy DCIM/Huancun/djf.jpg.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        // Registers Media under media, the MediaStore authority, so the app's inserts and openFile
        // calls reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        final XiangQingActivity detail = detail(R.id.viewPager_shouye, R.id.image_1);
        // Waits for the detail image to load, since without it the actions start nothing, as
        // shareAndWallpaperWaitForTheImage shows.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ((ImageView) detail.findViewById(R.id.imagexq)).getDrawable() != null;
            }
        });
        detail.findViewById(viewId).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    private static void assertStored(Uri uri) {
        // The uri must come from Media, and its cache file must hold image data written through
        // openFile.
        assertEquals("media", uri.getAuthority());
        assertTrue(Media.file(uri).length() > 100);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/Huancun/djf.jpg").length() > 100);
    }

    @Test
    public void shareWritesTheImageAndOpensTheChooser() throws Exception {
        Intent chooser = tapWithStorage(R.id.feixiang);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and that intent carries the
        // stored uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertStored((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setWallpaperHandsTheImageToTheSystemCrop() throws Exception {
        Intent attach = tapWithStorage(R.id.sheweibizhi);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertStored(attach.getData());
    }

    /** The phone's media store, which Robolectric lacks: each inserted image is a file of the app's cache. */
    public static class Media extends ContentProvider {
        /**
         * Counts inserts so each gets a new row number: the first insert gives uri/1, stored as
         * cache file 1.jpg.
         */
        private static int rows;

        /**
         * Maps a row uri to its file by the last path segment: a uri ending in /3 gives 3.jpg in
         * the cache directory.
         */
        static File file(Uri uri) {
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), uri.getLastPathSegment() + ".jpg");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The values are ignored; only the new row's uri matters.
            return Uri.withAppendedPath(uri, String.valueOf(++rows));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Mode "w" parses to write-only, create and truncate, so the app's first write creates
            // the cache file.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Claims one updated row whatever is asked.
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // No cursor: any query gets null.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Every row is typed as a JPEG.
            return "image/jpeg";
        }
    }
}
