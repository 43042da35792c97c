# Run by Maven (generate-sources) with every AAR: unpack it, put its jars' classes into target/classes, then
# aapt: R.java for the app and for each library with a non-empty R.txt (compiled here), and target/res.apk.
set -e; T=target; S=; P=; i=0; rm -rf $T/aar; mkdir -p $T/aar $T/r $T/classes
for a; do
  i=$((i+1)); d=$T/aar/$i; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $T/classes; done
  [ ! -d $d/res ] || S="$S -S $d/res"
  [ ! -s $d/R.txt ] || P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages ${P#:} -J $T/r -F $T/res.apk
javac -d $T/classes $(find $T/r -name R.java)
