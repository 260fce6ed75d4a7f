#!/usr/bin/env bash
# Links the app's resources with those of each AndroidX AAR (aapt2), writes R classes with the
# stable ids the code uses, unpacks each AAR's classes into target/classes and tells Robolectric
# where the manifest and resource package are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/res $T/generated-sources/r
mkdir -p $T/res/flat $T/classes $T/generated-sources/r $T/classes/com/android/tools
packages=app.aarti.pager:app.zalvevel
links=()
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/res/aar/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o $T/res/flat/$name.zip
        links+=(-R $T/res/flat/$name.zip)
    fi
    if [ -s "$dir/R.txt" ]; then
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
done
aapt2 compile --dir src/main/res -o $T/res/flat/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r \
    --auto-add-overlay "${links[@]}" -R $T/res/flat/app.zip -A src/main/assets \
    --stable-ids src/main/stable-ids.txt --extra-packages "$packages" -o $T/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.elvatra.alvatra.song.ringtones.aarti.stuti
PROPS
