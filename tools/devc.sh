#!/bin/bash
# Developer aid: compiles every source (src/main/java + stubs/src), ignoring the pom's excludes list,
# into OUT (default /tmp/devc), and prints the error count per file. Needs one `mvn -B generate-sources`
# first (it unpacks the AARs into target/aars and writes target/cp.txt through tools/cp.sh).
# Usage: tools/devc.sh [OUT] [-- extra javac files...]
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); T=$BASE/target
OUT=${1:-/tmp/devc}; mkdir -p "$OUT"
[ -s "$T/cp.txt" ] || (cd "$BASE" && mvn -B -o -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null)
# resources → R.java (all packages) in OUT/r
RES=(-S "$BASE/src/main/res"); PKGS="com.lantevo.base:com.renvolia.framework"
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); PKGS=$PKGS:$p; fi
done
rm -rf "$OUT/r" "$OUT/classes"; mkdir -p "$OUT/r" "$OUT/classes"
if ! aapt package -f -m --auto-add-overlay --no-crunch -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" \
     -I /usr/share/android-framework-res/framework-res.apk -J "$OUT/r" --extra-packages "$PKGS" > "$OUT/aapt.log" 2>&1; then
  echo "AAPT FAILED:"; grep -i error "$OUT/aapt.log" | head -30; exit 1
fi
CP="$T/classes:$(tr ':' '\n' < "$T/cp.txt" | grep -v '\.aar$' | paste -sd:)"
find "$BASE/src/main/java" "$BASE/stubs/src" "$OUT/r" -name '*.java' > "$OUT/files.txt"
javac -nowarn -proc:none -encoding UTF-8 --release 17 -Xmaxerrs 1000000 -cp "$CP" -d "$OUT/classes" @"$OUT/files.txt" > "$OUT/errors.txt" 2>&1
echo "errors: $(grep -c ': error:' "$OUT/errors.txt")  (full log: $OUT/errors.txt)"
grep ': error:' "$OUT/errors.txt" | sed "s|^$BASE/||; s|:[0-9]*: error:.*||" | sort | uniq -c | sort -rn > "$OUT/per-file.txt"
echo "files with errors: $(wc -l < "$OUT/per-file.txt")  (list: $OUT/per-file.txt)"
