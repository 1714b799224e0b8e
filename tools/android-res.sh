#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied the AAR dependencies to target/aar/{main,test}. It
#  1. unpacks every AAR; puts the classes of its classes.jar (and libs/*.jar) into
#     target/classes (compile/runtime-scope AARs) or target/test-classes (test-only AARs),
#     the only class path entries that kotlinc, javac and surefire all see;
#  2. compiles app + library resources with Debian's aapt (aapt1) against the API 29
#     framework-res.apk into target/android/resources.ap_, and writes R.java for every library
#     package (--extra-packages) to target/generated-sources/r (the app's R.java is in src/main/java);
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources).
# usage: android-res.sh BASEDIR BUILD_DIR APP_PACKAGE
set -euo pipefail
BASE=$1 OUT=$2 PKG=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
X=$OUT/aar-x            # unpacked AARs
GEN=$OUT/generated-sources/r
APK=$OUT/android/resources.ap_
STAMP=$OUT/android/.stamp

# up to date? (nothing under src/main/res, the manifest, the AAR set or this script changed)
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ -d "$OUT/classes/androidx" ] \
   && [ -z "$(find "$MANIFEST" "$RES" "$OUT/aar" "$0" $( [ -d "$ASSETS" ] && echo "$ASSETS") -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  exit 0
fi

rm -rf "$X" "$GEN" "$OUT/android"
# remove the library classes a previous run unpacked (the AAR set may have changed)
[ -f "$OUT/aar-classes.txt" ] && (cd "$OUT" && xargs -d '\n' rm -f < aar-classes.txt) && rm -f "$OUT/aar-classes.txt"
mkdir -p "$X" "$GEN" "$OUT/android" "$OUT/classes" "$OUT/test-classes/com/android/tools"

res_args=()
pkgs=()
for aar in "$OUT"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  d=$X/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  if [ -f "$OUT/aar/main/$name.aar" ]; then cls=$OUT/classes; else cls=$OUT/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$cls"
    unzip -Z1 "$j" | grep -v '/$' | sed "s#^#${cls#"$OUT"/}/#" >> "$OUT/aar-classes.txt"
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then
    # aapt1 (API 29) does not know the short <id name=".."/> form nor android:lStar (API 31)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
      -e '/android:lStar/d' {} +
    res_args+=(-S "$d/res")
  fi
done

rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

extra=$(IFS=:; echo "${pkgs[*]}")

# The resource apk only serves Robolectric, so its manifest may carry what Gradle's
# androidx.compose.ui:ui-test-manifest would merge in: the activity createComposeRule() starts.
TEST_MANIFEST=$OUT/android/AndroidManifest.xml
sed 's#</application>#    <activity android:name="androidx.activity.ComponentActivity" android:exported="true" />\n    </application>#' \
  "$MANIFEST" > "$TEST_MANIFEST"
asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay \
  -M "$TEST_MANIFEST" -S "$RES" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" -F "$APK" -J "$GEN" --output-text-symbols "$OUT/android" \
  --extra-packages "$extra"
# src/main/java holds the app's own R.java (its ids are pinned by res/values/public.xml)
rm -f "$GEN/${PKG//.//}/R.java"

# androidx.core reads R.styleable.ColorStateListItem_android_lStar; the attribute was dropped
# above, so alias the field to the app-namespace lStar slot instead of leaving it missing.
[ -f "$GEN/androidx/core/R.java" ] && sed -i \
  's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' \
  "$GEN/androidx/core/R.java"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$TEST_MANIFEST
android_resource_apk=$APK
android_custom_package=$PKG
EOF
touch "$STAMP"
echo "android-res: $(ls "$OUT"/aar/test/*.aar | wc -l) AARs, $(find "$GEN" -name R.java | wc -l) R classes, $APK"
