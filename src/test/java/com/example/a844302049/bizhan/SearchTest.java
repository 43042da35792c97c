/*
 * Tests the hot list under MainActivity's search bar and SousuoActivity's keyword search against
 * the ApiServer stub started in Shouji's @Before. The tapped hot image must end in .jpg, and each
 * of four views must start SousuoActivity; the last of those intents builds the search screen. For
 * two keywords, the test types the keyword, taps search and checks that the first result batch
 * holds 30 wallpapers of that keyword's category alone.
 */
package com.example.a844302049.bizhan;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.example.a844302049.bizhan.fragment.FragmentHot;
import com.example.a844302049.bizhan.fragment.FragmentResult;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fragment3: the hot list under the search bar, and SousuoActivity's results for a keyword. */
public class SearchTest extends Shouji {
    @Test
    public void hotListAndKeywordSearch() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Fragment hot = fragment(main, FragmentHot.class);
        awaitMore(hot, 0);
        assertTrue(tap(hot, R.id.image_hot).getStringExtra("image").endsWith(".jpg"));

        Intent open = null;
        for (int entry : new int[]{R.id.sousuo1, R.id.sousuo2, R.id.guanjianzi, R.id.text_sousuo}) {
            main.findViewById(entry).performClick();
            // getNextStartedActivity takes the intent off Robolectric's list, so each click is
            // checked on its own, and open ends as the text_sousuo intent.
            open = shadowOf(main).getNextStartedActivity();
            assertEquals(SousuoActivity.class.getName(), open.getComponent().getClassName());
        }
        SousuoActivity sousuo = Robolectric.buildActivity(SousuoActivity.class, open).setup().get();
        // 汽车 is the catalogue's category 2 and 星空 its category 7: each keyword gives only its own wallpapers.
        String[][] searches = {{"汽车", "/2/"}, {"星空", "/7/"}};
        for (String[] search : searches) {
            ((EditText) sousuo.findViewById(R.id.edit_sousuo)).setText(search[0]);
            sousuo.findViewById(R.id.button_sousuo).performClick();
            // Runs the work that the click posted to the main looper before fragment() searches
            // the fragment manager.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Fragment results = fragment(sousuo, FragmentResult.class);
            awaitMore(results, 0);
            assertEquals(30, count(results));
            // Only the children that the grid has laid out are tapped, not all 30 items.
            for (int child = 0; child < grid(results).getChildCount(); child++) {
                String image = tap(results, R.id.image_result, child).getStringExtra("image");
                assertTrue(image, image.contains("/wallpaper" + search[1]));
            }
        }
    }
}
