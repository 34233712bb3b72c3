#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar-files: each AAR into target/aars/<name>/,
# its classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test only).
set -euo pipefail
T="$1"
unpack() { # $1 aar, $2 classes dir
  local aar="$1" out="$2" name
  name=$(basename "$aar" .aar)
  [ -f "$T/aars/$name/.done" ] && [ -f "$out/.aar-$name" ] && return 0
  rm -rf "$T/aars/$name"; mkdir -p "$T/aars/$name" "$out"
  (cd "$T/aars/$name" && jar xf "$aar")
  for j in "$T/aars/$name/classes.jar" "$T/aars/$name"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && jar xf "$j")
  done
  rm -rf "$out/META-INF"
  touch "$T/aars/$name/.done" "$out/.aar-$name"
}
for a in "$T"/aar-files/main/*.aar; do unpack "$a" "$T/classes"; done
# ARouter 1.5.2 was built against the support library: point it at AndroidX (no-op once done)
grep -rlq 'android/support/' "$T/classes/com/alibaba/android/arouter" && java "$(dirname "$0")/Jetify.java" "$T/classes/com/alibaba/android/arouter"
for a in "$T"/aar-files/test/*.aar; do
  [ -f "$T/aar-files/main/$(basename "$a")" ] || unpack "$a" "$T/test-classes"
done
