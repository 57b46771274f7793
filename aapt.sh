#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs into target/classes and
# target/test-classes, builds target/assets/Bible.db from src/main/sql/Bible.sql, runs aapt once
# for the R classes and the resource apk, and writes Robolectric's test_config.properties.
set -e
T=target
rm -rf $T/aar $T/assets $T/generated-sources/r
mkdir -p $T/aar/main $T/aar/test $T/assets $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
unpack() {
  for a in $T/aars/$1/*.aar; do
    n=$T/aar/$1/$(basename "$a" .aar); unzip -qo "$a" -d "$n"
    for j in "$n"/classes.jar "$n"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d $T/$2; fi
    done
  done
}
unpack main classes
unpack test test-classes
sqlite3 $T/assets/Bible.db < src/main/sql/Bible.sql
RES=""; PKG=""
for d in $T/aar/main/*/; do
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  PKG="$PKG:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $RES -A $T/assets \
  -J $T/generated-sources/r -F $T/resources.apk --extra-packages "${PKG#:}"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.miderel.bible\n' \
  "$PWD/$T/resources.apk" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
