#!/usr/bin/env bash
# Build step that Gradle's Android plugin would do: unpacks the AARs that Maven copied to
# target/aars (their classes into target/classes), merges Firebase's component meta-data into the
# manifest, and has aapt compile the app's resources over the libraries' into R.java for every
# package and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar $t/r $t/manifest
mkdir -p $t/aar $t/r $t/manifest $t/classes $t/test-classes/com/android/tools
res=(-S src/main/res)
assets=()
pkgs=()
meta=""
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $t/classes
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  pkgs+=("$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')")
  meta+=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | grep -o '<meta-data[^>]*com\.google\.firebase\.components:[^>]*>' || true)
done
manifest=$t/manifest/AndroidManifest.xml
awk -v meta="$meta" '{ sub(/<!-- firebase components -->/, meta); print }' src/main/AndroidManifest.xml > $manifest
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.dravevik.ksa' | paste -sd:)
aapt package -f -m --auto-add-overlay -M $manifest "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$manifest
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.dravevik.ksa
EOF
