#!/bin/bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied
# every AAR (direct or transitive, any scope) into target/aar-files/. It
#  0. unpacks each into target/aars/<artifactId>-<version>/ (plexus has no 'aar' unarchiver),
#  1. makes the AAR resources digestible for Debian's aapt v1 + API-29 framework-res,
#  2. runs aapt: target/resources.ap_ plus R.java for the app and every library package,
#  3. puts each AAR's classes.jar (and libs/*.jar) on the class path by unzipping into target/classes,
#  4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$(cd "$(dirname "$0")" && pwd)
T=$BASE/target
APP_PKG=com.torberex.triplem
EXTRA_APP_PKGS="com.lantevo.base:com.renvolia.framework"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

# 0. unpack
for f in "$T"/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
done

# 1. aapt v1 fixes (idempotent)
find "$T/aars" -type d -regex '.*/res/[a-z]+.*-v\(3[0-9]\|[4-9][0-9]\)' -prune -exec rm -rf {} +
find "$T/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;                         # <id> tag unknown to aapt v1
  s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;                   # no format on android: attrs
  s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g;
  s/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g'
find "$T/aars" -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'  # forward id refs

# 2. aapt
RES=(-S "$BASE/src/main/res"); PKGS=$EXTRA_APP_PKGS
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS=${PKGS:+$PKGS:}$p
  fi
done
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-crunch -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$PKGS"

# 3. library classes
mkdir -p "$T/classes"
for j in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/classes/module-info.class"

# 4. Robolectric's build-system handshake
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
