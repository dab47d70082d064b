#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs, runs aapt (R classes + resource apk),
# writes Robolectric's test config and builds the native-lib stand-in. $1: JAVA_HOME.
set -e; shopt -s nullglob
T=$PWD/target R=$PWD/src/main/res M=$PWD/src/main/AndroidManifest.xml APP=com.quasavel.fightbattlemobmcpe
mkdir -p $T/classes $T/test-classes/com/android/tools $T/native $T/generated-sources/r
for a in $T/aar-test/*.aar; do unzip -qo $a classes.jar -d $T/x && unzip -qo $T/x/classes.jar -d $T/test-classes; done
S=() P=()
for a in $T/aar/*.aar; do
  d=$T/x/$(basename $a .aar); rm -rf $d; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  [ -d $d/res ] && S+=(-S $d/res) && grep -rl '<id name=' $d/res | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
  P+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2))
done
P=$(printf '%s\n' "${P[@]}" | sort -u | grep -vx $APP | paste -sd:)
aapt package -f -m --auto-add-overlay -M $M -I /usr/share/android-framework-res/framework-res.apk \
  -S $R "${S[@]}" --extra-packages $P -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' $M $T/resources.ap_ $APP \
  > $T/test-classes/com/android/tools/test_config.properties
gcc -shared -fPIC -O2 -I$1/include -I$1/include/linux stubs/native/native-lib.c -o $T/native/libnative-lib.so
