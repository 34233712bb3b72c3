#!/usr/bin/env bash
# Developer check: compiles every source file (src/main/java, stubs/java, generated R classes) with javac
# and prints the errors of the files whose path contains one of the given words (all errors if none given).
# Needs `mvn -q generate-sources` once (AAR classes in target/classes). Usage: bash tools/jc.sh [path-part ...]
set -uo pipefail
cd "$(dirname "$0")/.."
[ -s target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=provided >/dev/null
out=$(mktemp -d /tmp/jc.XXXXXX); list="$out/files"
find src/main/java stubs/java stubs/server/java target/generated-sources/aapt -name '*.java' ! -name '*.*.java' 2>/dev/null > "$list"
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -XDshould-stop.at=FLOW -d "$out/classes" -cp "target/classes:$(cat target/cp.txt)" @"$list" > "$out/log" 2>&1
if [ $# -eq 0 ]; then cat "$out/log"; else
  pat=$(printf '%s\n' "$@" | paste -sd'|')
  awk -v pat="$pat" '/^[^ ].*\.java:[0-9]+: (error|warning)/ { show = ($0 ~ pat) } show' "$out/log"
fi
echo "total errors (all files): $(grep -c ': error:' "$out/log")"
rm -rf "$out"
