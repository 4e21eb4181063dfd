#!/bin/bash
# Developer aid: runs test classes without Maven (so that several people can test at once).
# Compiles what compiles (tools/update-excludes.sh's fixpoint, pom untouched) into OUT, builds the
# resource package, compiles src/test/java and runs the named test classes under JUnit/Robolectric.
# Usage: tools/devtest.sh OUT com.x.FooTest [com.y.BarTest ...]
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); T=$BASE/target; OUT=$1; shift
NOPOM=1 "$BASE/tools/update-excludes.sh" "$OUT" || exit 1
[ -s "$T/cp-test.txt" ] || (cd "$BASE" && mvn -B -o -q dependency:build-classpath -Dmdep.outputFile=target/cp-test.txt -Dmdep.includeScope=test >/dev/null)
RES=(-S "$BASE/src/main/res"); for d in "$T"/aars/*/; do [ -d "$d/res" ] && RES+=(-S "$d/res"); done
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f --auto-add-overlay --no-crunch -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$OUT/resources.ap_" >/dev/null 2>&1 || { echo "aapt failed"; exit 1; }
rm -rf "$OUT/test-classes"; mkdir -p "$OUT/test-classes/com/android/tools"
cp -r "$BASE/src/test/resources/." "$OUT/test-classes/" 2>/dev/null
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.torberex.triplem\n' \
  "$BASE/src/main/AndroidManifest.xml" "$OUT/resources.ap_" > "$OUT/test-classes/com/android/tools/test_config.properties"
CP="$OUT/classes:$T/classes:$(tr ':' '\n' < "$T/cp-test.txt" | grep -v '\.aar$' | paste -sd:)"
# the named test classes plus every test-side helper (a file not named *Test.java)
{ for c in "$@"; do echo "$BASE/src/test/java/${c//.//}.java"; done
  find "$BASE/src/test/java" -name '*.java' ! -name '*Test.java'
  [ -d "$BASE/stubs/server/src/main/java" ] && find "$BASE/stubs/server/src/main/java" -name '*.java'; } > "$OUT/test-files.txt"
javac -nowarn -proc:none -encoding UTF-8 --release 17 -cp "$CP" -d "$OUT/test-classes" @"$OUT/test-files.txt" 2>&1 | tail -30
# one run at a time: the tests serve the stand-in server on the port that the shipped config names
flock /tmp/devtest-8480.lock java -Drobolectric.usePreinstrumentedJars=false -cp "$OUT/test-classes:$BASE/stubs/server/src/main/resources:$CP" org.junit.runner.JUnitCore "$@"
