#!/usr/bin/env bash
# Source step of the Maven build (generate-sources): lays the sources that the build compiles into one folder.
#   $1 = project basedir, $2 = output folder, $3 = list of the files in the build (one path a line, relative to
#        the basedir) or "all" for every source of src/main/java and stubs/
# R$id.java is never copied: it is a piece of the id table that aapt generates (its numbers are pinned in
# src/main/res/values/public.xml).
set -euo pipefail
BASE=$1
OUT=$2
LIST=$3
rm -rf "$OUT"
mkdir -p "$OUT"
cd "$BASE"
if [ "$LIST" = all ]; then
  files=$(find src/main/java stubs -name '*.java' -o -name '*.kt' 2>/dev/null | grep -v '/R\$id[.0-9]*\.java$' \
    | grep -v -x -F -f build/left-out.txt || true)
else
  files=$(grep -v '^#' "$LIST" | grep -v '/R\$id[.0-9]*\.java$' || true)
fi
for f in $files; do
  [ -f "$f" ] || continue
  case "$f" in
    src/main/java/*) rel=${f#src/main/java/} ;;
    stubs/*) rel=${f#stubs/} ;;
    *) continue ;;
  esac
  mkdir -p "$OUT/$(dirname "$rel")"
  cp "$f" "$OUT/$rel"
done
echo "sources in the build: $(find "$OUT" -type f | wc -l)"
# the stand-in for the native library that CCApplication loads (stubs/native), for the tests' library path
if [ -f "$BASE/stubs/native/msaoaidsec.c" ]; then
  mkdir -p "$OUT/../native"
  gcc -shared -fPIC -o "$OUT/../native/libmsaoaidsec.so" "$BASE/stubs/native/msaoaidsec.c"
fi
