#!/usr/bin/env bash
# Compiles every source (src/main/java and stubs/, less build/left-out.txt) and lists the errors per file.
#   bash build/compile-all.sh           Maven with -Pall: aapt, then kotlinc (reads the Java files), then javac
#   bash build/compile-all.sh --javac   javac alone over every Java file (Kotlin classes then show as missing),
#                                       for the Java files' own errors while Kotlin still fails
# OUT=<dir> builds there instead of target-all (so that several people can run it at once).
# Output: $OUT/errors.txt (every error, paths in src/main/java or stubs/), $OUT/errors-by-file.txt (count, file),
#         and a count per top package on standard output.
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
OUT=${OUT:-$BASE/target-all}
mkdir -p "$OUT"
cd "$BASE"
# classes of an earlier run would stand in for sources that no longer compile
rm -rf "$OUT/classes" "$OUT/javac-classes"
export MAVEN_OPTS=${MAVEN_OPTS_COMPILE_ALL:--Xmx4g}
if [ "${1:-}" = --javac ]; then
  mvn -B -Pall -Dbuild.dir="$OUT" generate-sources > "$OUT/build.log" 2>&1
  [ -f "$OUT/cp.txt" ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile="$OUT/cp.txt" > /dev/null
  find "$OUT/build-src" "$OUT/generated-sources" -name '*.java' > "$OUT/javac-files.txt"
  rm -rf "$OUT/javac-classes"; mkdir -p "$OUT/javac-classes"
  javac -nowarn -proc:none -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 100000 -d "$OUT/javac-classes" \
    -cp "$(cat "$OUT/cp.txt"):$OUT/classes" @"$OUT/javac-files.txt" > "$OUT/build.log" 2>&1
  grep -E '^/.*\.java:[0-9]+: error:' "$OUT/build.log" | sed -E 's#^([^:]*):([0-9]+): error: #\1:\2: #' > "$OUT/errors.raw"
else
  mvn -B -Pall -Dbuild.dir="$OUT" compile > "$OUT/build.log" 2>&1
  grep -E '^\[ERROR\] /' "$OUT/build.log" \
    | sed -E -e 's#^\[ERROR\] ##' -e 's#^([^:]*\.kt): \(([0-9]+), [0-9]+\) #\1:\2: #' \
             -e 's#^([^:]*\.(java|kt)):\[([0-9]+),[0-9]+\] #\1:\3: #' | sort -u > "$OUT/errors.raw"
  # kotlinc names classes whose supertypes it can't resolve without a file: give the file
  sed -n -E 's#^\[ERROR\] +class ([A-Za-z0-9_.]+), unresolved supertypes: (.*)#\1 \2#p' "$OUT/build.log" | sort -u \
    | while read -r cls sup; do
        f=$(ls "$OUT/build-src/${cls//.//}".{kt,java} 2>/dev/null | head -1)
        [ -n "$f" ] && echo "$f:1: unresolved supertypes: $sup"
      done >> "$OUT/errors.raw"
  grep -E '^\[ERROR\] (Failed|.*aapt|.*error:)' "$OUT/build.log" | head -20
fi
# paths in the laid-out copy -> the project's own files
sed -E -e "s#^$OUT/build-src/##" "$OUT/errors.raw" | while IFS= read -r line; do
  rel=${line%%:*}
  if [ -f "src/main/java/$rel" ]; then echo "src/main/java/$line"
  elif [ -f "stubs/$rel" ]; then echo "stubs/$line"
  else echo "$line"; fi
done > "$OUT/errors.txt"
cut -d: -f1 "$OUT/errors.txt" | sort | uniq -c | sort -rn > "$OUT/errors-by-file.txt"
echo "errors: $(wc -l < "$OUT/errors.txt") in $(wc -l < "$OUT/errors-by-file.txt") files (see $OUT/errors.txt)"
awk '{print $2}' "$OUT/errors-by-file.txt" | sed -E -e 's#^src/main/java/ltd/zucp/happy/([^/]*)/.*#\1#' \
  -e 's#^src/main/java/ltd/zucp/happy/[^/]*$#(top)#' -e 's#^stubs/([^/]*/[^/]*)/.*#stubs/\1#' | sort | uniq -c | sort -rn
grep -q 'BUILD SUCCESS' "$OUT/build.log" && echo "BUILD SUCCESS"
exit 0
