#!/bin/bash
# Makes R for the app and for every library package, and the resource package that Robolectric
# reads (named in target/test-config/com/android/tools/test_config.properties).
set -e
cd "$(dirname "$0")"
libs=../android-libs/target/aars
out=target
mkdir -p "$out/generated-sources/r" "$out/test-config/com/android/tools"
res_args=(-S ../src/main/res)
packages=()
for aar in "$libs"/*/; do
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -s "$aar/R.txt" ] && packages+=("$pkg")
done
# com.daltavio.viewlib: the crop library's own R (its resources are in src/main/res)
extra=$(IFS=:; echo "com.daltavio.viewlib:${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M ../src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$extra"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$out/resources.ap_
android_merged_manifest=$(pwd)/../src/main/AndroidManifest.xml
android_merged_assets=$(pwd)/../src/main/assets
android_custom_package=com.ixlalor.oa
PROPS
