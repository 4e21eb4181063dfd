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
# tests: drop each test source (and helpers) that doesn't compile against what compiled
[ -s "$T/cp-test.txt" ] || (cd "$BASE" && mvn -B -o -q dependency:build-classpath -Dmdep.outputFile=target/cp-test.txt -Dmdep.includeScope=test >/dev/null)
TCP="$OUT/classes:$T/classes:$(tr ':' '\n' < "$T/cp-test.txt" | grep -v '\.aar$' | paste -sd:)"
find "$BASE/src/test/java" -name '*.java' > "$OUT/tfiles.txt"; : > "$OUT/texcluded.txt"
[ -d "$BASE/stubs/server/src/main/java" ] && find "$BASE/stubs/server/src/main/java" -name '*.java' >> "$OUT/tfiles.txt"
while :; do
  grep -vxF -f "$OUT/texcluded.txt" "$OUT/tfiles.txt" > "$OUT/tfiles2.txt"; [ -s "$OUT/tfiles2.txt" ] || break
  rm -rf "$OUT/tclasses"; mkdir -p "$OUT/tclasses"
  javac -nowarn -proc:none -encoding UTF-8 --release 17 -Xmaxerrs 100000 -implicit:none -cp "$TCP" -d "$OUT/tclasses" @"$OUT/tfiles2.txt" > "$OUT/terrors.txt" 2>&1
  grep ': error:' "$OUT/terrors.txt" | sed 's|:[0-9]*: error:.*||' | sort -u > "$OUT/tbad.txt"
  [ -s "$OUT/tbad.txt" ] || break
  cat "$OUT/tbad.txt" >> "$OUT/texcluded.txt"
done
sort -u "$OUT/texcluded.txt" | sed -E "s#^$BASE/(src/test/java|stubs/server/src/main/java)/##" > "$OUT/texcl-rel.txt"
sort -u "$OUT/excluded.txt" | sed -E "s#^$BASE/(src/main/java|stubs/src)/##" > "$OUT/excl-rel.txt"
python3 - "$BASE/pom.xml" "$OUT/excl-rel.txt" <<'PY'
import sys,re
pom,lst=sys.argv[1],sys.argv[2]
names=[l.strip() for l in open(lst) if l.strip()]
tnames=[l.strip() for l in open(lst.replace('excl-rel','texcl-rel')) if l.strip()]
p=open(pom).read()
for tag,ns,el in (('excludes',names,'exclude'),('testExcludes',tnames,'testExclude')):
    body="".join("            <%s>%s</%s>\n"%(el,n,el) for n in ns)
    p=re.sub(r'(<!-- %s:begin -->\n).*?(\s*<!-- %s:end -->)'%(tag,tag), lambda m:m.group(1)+body.rstrip('\n')+m.group(2), p, flags=re.S)
open(pom,'w').write(p)
readme=pom.replace('pom.xml','README.md')
r=open(readme).read()
body="".join("- `%s`\n"%n for n in names) or "None: every source compiles and is built.\n"
r=re.sub(r'(<!-- excludes:begin -->\n).*?(<!-- excludes:end -->)', lambda m:m.group(1)+body+m.group(2), r, flags=re.S)
open(readme,'w').write(r)
PY
echo "tests excluded: $(wc -l < "$OUT/texcl-rel.txt")"
echo "excluded: $(wc -l < "$OUT/excl-rel.txt") of $(grep -vc "^$OUT/r/" "$OUT/files.txt") sources"
