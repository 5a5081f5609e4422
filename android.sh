#!/bin/sh
# Run by Maven: puts the classes of the aars in target/aars on the class path (target/classes),
# and makes R and the resources apk that Robolectric reads with Debian's aapt.
set -e
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools"
for aar in "$t"/aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir "$dir" && (cd "$dir" && jar xf "$aar")
  if [ -f "$dir/classes.jar" ]; then (cd "$t/classes" && jar xf "$dir/classes.jar"); fi
done
# Debian's framework-res can't take these two declarations.
sed -i 's/ format="dimension" \(name="android:translation[XYZ]"\)/ \1/' "$t/aars/constraintlayout/res/values/values.xml"
sed -i '/name="android:lStar"/d' "$t/aars/core/res/values/values.xml"
rm -rf "$t/r" && mkdir "$t/r"
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages androidx.recyclerview:androidx.constraintlayout.widget:androidx.core:androidx.customview.poolingcontainer \
  -M src/main/AndroidManifest.xml -S src/main/res -S "$t/aars/recyclerview/res" -S "$t/aars/constraintlayout/res" \
  -S "$t/aars/core/res" -S "$t/aars/customview-poolingcontainer/res" -J "$t/r" -F "$t/resources.ap_"
javac -nowarn -d "$t/classes" $(find "$t/r" -name '*.java')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" \
  > "$t/test-classes/com/android/tools/test_config.properties"
