#!/bin/bash
# Developer aid: finds the largest set of sources that compiles (drop every file with an error, recompile,
# repeat) and rewrites the excludes list in pom.xml with the rest. Run tools/devc.sh's prerequisites first.
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd); T=$BASE/target; OUT=${1:-/tmp/excl}
"$BASE/tools/devc.sh" "$OUT" >/dev/null || { echo "aapt failed"; exit 1; }
CP="$T/classes:$(tr ':' '\n' < "$T/cp.txt" | grep -v '\.aar$' | paste -sd:)"
: > "$OUT/excluded.txt"
while :; do
  grep ': error:' "$OUT/errors.txt" | sed 's|:[0-9]*: error:.*||' | sort -u > "$OUT/bad.txt"
  [ -s "$OUT/bad.txt" ] || break
  if grep -q "^$OUT/r/" "$OUT/bad.txt"; then echo "generated R has errors"; exit 1; fi
  cat "$OUT/bad.txt" >> "$OUT/excluded.txt"
  grep -vxF -f "$OUT/excluded.txt" "$OUT/files.txt" > "$OUT/files2.txt"
  rm -rf "$OUT/classes"; mkdir -p "$OUT/classes"
  javac -nowarn -proc:none -encoding UTF-8 --release 17 -Xmaxerrs 1000000 -implicit:none -cp "$CP" -d "$OUT/classes" @"$OUT/files2.txt" > "$OUT/errors.txt" 2>&1
done
[ -n "${NOPOM:-}" ] && exit 0
sort -u "$OUT/excluded.txt" | sed -E "s#^$BASE/(src/main/java|stubs/src)/##" > "$OUT/excl-rel.txt"
python3 - "$BASE/pom.xml" "$OUT/excl-rel.txt" <<'PY'
import sys,re
pom,lst=sys.argv[1],sys.argv[2]
names=[l.strip() for l in open(lst) if l.strip()]
body="".join("            <exclude>%s</exclude>\n"%n for n in names)
p=open(pom).read()
p=re.sub(r'(<!-- excludes:begin -->\n).*?(\s*<!-- excludes:end -->)', lambda m:m.group(1)+body.rstrip('\n')+m.group(2), p, flags=re.S)
open(pom,'w').write(p)
readme=pom.replace('pom.xml','README.md')
r=open(readme).read()
body="".join("- `%s`\n"%n for n in names)
r=re.sub(r'(<!-- excludes:begin -->\n).*?(<!-- excludes:end -->)', lambda m:m.group(1)+body+m.group(2), r, flags=re.S)
open(readme,'w').write(r)
PY
echo "excluded: $(wc -l < "$OUT/excl-rel.txt") of $(grep -vc "^$OUT/r/" "$OUT/files.txt") sources"
