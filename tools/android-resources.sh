#!/usr/bin/env bash
# Android resources + AARs for a plain-Maven build (no Gradle, no Android SDK).
#
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin copy-dependencies
# has copied every AAR to target/aar-files/<groupId>.<artifactId>-<version>.aar (test-scoped
# AARs to target/test-aar-files/).
#
#   1. unzips each AAR to target/aars/<file name without .aar>/ (test ones: target/test-aars/)
#   2. classes.jar + libs/*.jar of every main AAR -> target/classes (compile + test class path);
#      of every test AAR -> target/test-classes
#   3. copies src/main/res and every AAR's res into target/android/ and rewrites the few
#      aapt2-only constructs that aapt v1 rejects (see fix_res)
#   4. prepares the manifest (target/android/AndroidManifest.xml): ${applicationId}, package=,
#      <uses-sdk> filled in when missing
#   5. aapt (v1, Debian package "aapt") links app res + all AAR res against framework-res.apk
#      (Debian package "android-framework-res", API 29):
#        -J target/generated-sources/r   R.java for the app package and, via --extra-packages,
#                                        the same ids for every AAR package (androidx.appcompat.R, ...)
#        -F target/resources.ap_         resource apk: resources.arsc + compiled XML + assets
#   6. writes target/generated-test-resources/robolectric/com/android/tools/test_config.properties
#      (Robolectric's build-system config; binary resources mode loads the apk)
#
# usage: android-resources.sh <basedir> <build-dir> <app-package> <framework-res.apk> <minSdk> <targetSdk>
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
TARGET=$2
APP_PACKAGE=$3
FRAMEWORK_RES=${4:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${5:-21}
TARGET_SDK=${6:-29}

SRC_MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
SRC_RES="$BASEDIR/src/main/res"
SRC_ASSETS="$BASEDIR/src/main/assets"
AARS="$TARGET/aars"
TEST_AARS="$TARGET/test-aars"
WORK="$TARGET/android"                 # processed manifest + res copies
CLASSES="$TARGET/classes"
TEST_CLASSES="$TARGET/test-classes"
GEN_R="$TARGET/generated-sources/r"
RES_APK="$TARGET/resources.ap_"
TEST_CONFIG_DIR="$TARGET/generated-test-resources/robolectric/com/android/tools"

command -v aapt >/dev/null  || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }
[ -d "$TARGET/aar-files" ] || { echo "$TARGET/aar-files missing: maven-dependency-plugin copy-dependencies must run first" >&2; exit 1; }

# --- 1. unzip the AARs, one folder per artifact ------------------------------------------
unpack_aars() { # <dir with .aar files> <dest>
  local src=$1 dest=$2 f
  rm -rf "$dest"; mkdir -p "$dest"
  [ -d "$src" ] || return 0
  for f in "$src"/*.aar; do
    [ -f "$f" ] || continue
    unzip -q -o "$f" -d "$dest/$(basename "$f" .aar)"
  done
}
unpack_aars "$TARGET/aar-files" "$AARS"
unpack_aars "$TARGET/test-aar-files" "$TEST_AARS"

# --- 2. AAR classes onto the class path ---------------------------------------------------
extract_classes() { # <aar-dir> <dest>
  local dir=$1 dest=$2 jar
  mkdir -p "$dest"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF"   # every jar has one; none belongs in target/classes
}
for d in "$AARS"/*/; do extract_classes "$d" "$CLASSES"; done
for d in "$TEST_AARS"/*/; do if [ -d "$d" ]; then extract_classes "$d" "$TEST_CLASSES"; fi; done

# --- 3. resources: copies that aapt v1 accepts --------------------------------------------
# AARs (and apps) are built for aapt2, which accepts a few things aapt v1 does not:
#  - <id name="x"/> in values            -> <item type="id" name="x"/>
#        aapt1: "Found tag id where item is expected"
#  - <attr name="android:x" format=".."/> in a declare-styleable -> format dropped
#        aapt1: 'Attribute "android:x" has already been defined'
#  - ="@id/x" referring to an id declared later or in another file -> ="@+id/x"
#        aapt1: "No resource found that matches the given name (at '...' with value '@id/x')"
fix_res() { # <res dir>
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id(\s+name="[^"]+")\s*/>}{<item type="id"$1/>}g;
    s{<id(\s+name="[^"]+")\s*>\s*</id>}{<item type="id"$1/>}g;
    s{(<attr\b[^>]*>)}{ my $t = $1; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t }ge;
  '
  find "$1" ! -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
}
rm -rf "$WORK"; mkdir -p "$WORK"
cp -r "$SRC_RES" "$WORK/res"
fix_res "$WORK/res"
for d in "$AARS"/*/; do if [ -d "$d/res" ]; then fix_res "$d/res"; fi; done   # the unzipped AARs are our own copies

# --- 4. manifest ------------------------------------------------------------------------------
MANIFEST="$WORK/AndroidManifest.xml"
perl -0pe '
  BEGIN { ($pkg, $min, $tgt) = splice(@ARGV, 0, 3) }
  s/\$\{applicationId\}/$pkg/g;
  s/(<manifest\b)(?![^>]*\bpackage=)/$1 package="$pkg"/;
  s{(<manifest\b[^>]*>)}{$1\n    <uses-sdk android:minSdkVersion="$min" android:targetSdkVersion="$tgt" />} unless /<uses-sdk\b/;
' "$APP_PACKAGE" "$MIN_SDK" "$TARGET_SDK" "$SRC_MANIFEST" > "$MANIFEST"

# --- 5. aapt -------------------------------------------------------------------------------------
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

res_args=(-S "$WORK/res")   # app first: with several -S the first definition of a resource wins
asset_args=()
[ -d "$SRC_ASSETS" ] && asset_args+=(-A "$SRC_ASSETS")
extra_packages=()
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then asset_args+=(-A "$d/assets"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(manifest_package "$d/AndroidManifest.xml")
    # an R class for every library package, also for AARs without res: their code may use R
    if [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ]; then extra_packages+=("$p"); fi
  fi
done
extra=$(printf '%s\n' "${extra_packages[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN_R"; mkdir -p "$GEN_R"
rm -f "$RES_APK"
aapt package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN_R" \
  -F "$RES_APK" \
  2> >(grep -v '^nothing matches overlay file' >&2)   # harmless: play-services-base watch-v20 drawables

# --- 6. Robolectric's build-system config (read from the test class path) ---------------------
mkdir -p "$TEST_CONFIG_DIR"
cat > "$TEST_CONFIG_DIR/test_config.properties" <<EOF
# written by tools/android-resources.sh: Robolectric binary resources mode
android_merged_manifest=$MANIFEST
android_resource_apk=$RES_APK
android_custom_package=$APP_PACKAGE
EOF
echo "android-resources: $(ls "$AARS" | wc -l) AARs, R for $APP_PACKAGE + $(echo "$extra" | tr ':' '\n' | wc -l) library packages -> $RES_APK"
