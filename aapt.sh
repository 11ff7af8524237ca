#!/bin/bash
# Called by Maven (generate-sources) after maven-dependency-plugin copied every AAR into target/aar/; $1 = test class path.
# Unpacks the AARs, merges their classes into target/aar-classes, rewrites old support-library references (Jetify.java),
# compiles all resources with aapt 1 into target/resources.ap_ with R.java for the app and every library package,
# and writes the config Robolectric reads from the test class path.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aar-classes" "$T/generated-sources/r" "$T"/aar/*/
mkdir -p "$T/aar-classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=()
for a in "$T"/aar/*.aar; do
  d=${a%.aar}
  mkdir "$d" && (cd "$d" && jar xf "$a") && rm "$a"  # copy-dependencies copies afresh next time: no stale AARs
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$T/aar-classes" && jar xf "$j"); fi
  done
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # aapt 1 knows no <id> tag, rejects a format on android: attributes, and forward @id references
    sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
           -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' "$d"/res/values*/*.xml 2>/dev/null || true
    sed -i 's|"@id/|"@+id/|g' "$d"/res/layout*/*.xml 2>/dev/null || true
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf "$T/aar-classes/META-INF"
java -cp "$1" Jetify.java "$T/aar-classes" "$T/aar"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ixdelin.freedom_international
EOT
