#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar-files: their classes go on the class path
# (target/classes for the app's, target/test-aar-classes for the tests'), their res/ goes to aapt.
# aapt then makes R for the app and every library package, and the resource APK that Robolectric
# reads through com/android/tools/test_config.properties.
set -euo pipefail
FRAMEWORK_RES="${1:-/usr/share/android-framework-res/framework-res.apk}"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
T="$ROOT/target"
mkdir -p "$T/aars" "$T/classes" "$T/test-aar-classes/com/android/tools"
RES_DIRS=()
PACKAGES=()
for aar in "$T"/aar-files/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$T/aars/$name"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
  fi
  case "$name" in
    androidx.test.*) dest="$T/test-aar-classes" ;;
    *) dest="$T/classes"
       pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
       [ -n "$pkg" ] && PACKAGES+=("$pkg")
       [ -d "$dir/res" ] && RES_DIRS+=(-S "$dir/res") ;;
  esac
  if [ -f "$dir/classes.jar" ]; then unzip -qq -o "$dir/classes.jar" -d "$dest" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]; fi
done
# Packages whose R the code names and that hold no R of their own in the sources.
while read -r pkg; do
  [ -n "$pkg" ] && PACKAGES+=("$pkg")
done < "$ROOT/build/r-packages.txt"
EXTRA="$(IFS=:; echo "${PACKAGES[*]}")"
rm -rf "$T/r-all"; mkdir -p "$T/r-all"
# The resource APK is read only under Robolectric (the tests and the start example): it holds the
# app's assets and, beside them, the test-only ones of src/test/assets.
rm -rf "$T/test-assets"; cp -r "$ROOT/src/main/assets" "$T/test-assets"
if [ -d "$ROOT/src/test/assets" ]; then cp -r "$ROOT/src/test/assets/." "$T/test-assets/"; fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${RES_DIRS[@]}" \
  -A "$T/test-assets" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$EXTRA" \
  -J "$T/r-all" -F "$T/resources.ap_"
# Keep the generated R of each package that has no R class in the sources.
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
(cd "$T/r-all" && find . -name R.java) | while read -r r; do
  if [ ! -f "$ROOT/src/main/java/$r" ] && [ ! -f "$ROOT/stubs/$r" ]; then
    mkdir -p "$T/generated-sources/r/$(dirname "$r")"
    cp "$T/r-all/$r" "$T/generated-sources/r/$r"
  fi
done
cat > "$T/test-aar-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$T/test-assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.taobao.cun
PROPS
