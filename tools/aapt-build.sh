#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt 1 (see BUILD.md §3-5), keeping the committed R.java ids:
#   AAR res -> target/aapt/aar-res/<name> (SanitizeRes), pass 1 (what exists), public.xml (RTool public),
#   pass 2 + R.txt, attr/anim type swap (ArscTypeSwap) -> target/aapt/resources.ap_, id check (RTool check),
#   library R classes -> target/generated-sources/aapt (RTool libr), Robolectric's test_config.properties.
# Usage: bash tools/aapt-build.sh <target dir>   (run from the pom at generate-sources; skips work when up to date)
set -euo pipefail
T="$(cd "$1" 2>/dev/null && pwd || (mkdir -p "$1" && cd "$1" && pwd))"
cd "$(dirname "$0")/.."
BASE="$(pwd)"
mkdir -p "$T/aapt"
exec 9> "$T/aapt/.lock"; flock 9            # helpers building at the same time take turns
bash tools/aar-unpack.sh "$T"

FW=/usr/share/android-framework-res/framework-res.apk
A="$T/aapt"
GEN="$T/generated-sources/aapt"
CFG="$T/generated-test-resources/aapt/com/android/tools/test_config.properties"
MANIFEST=src/main/AndroidManifest.xml
mkdir -p "$A/aar-res" src/main/res
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "aapt-build: needs 'apt-get install -y aapt android-framework-res'" >&2; exit 1; }

if [ ! -s "$A/fw-dump.txt" ]; then
  aapt dump resources "$FW" > "$A/fw-dump.txt.tmp" && mv "$A/fw-dump.txt.tmp" "$A/fw-dump.txt"
fi

# main AARs (runtime scope): all go to libr; those with res/ are sanitized and linked
AARS=(); RES=(); STALE=(); MACROS=""
for f in "$T"/aar-files/main/*.aar; do
  n=$(basename "$f" .aar)
  AARS+=("$T/aars/$n")
  [ -d "$T/aars/$n/res" ] || continue
  RES+=(-S "$A/aar-res/$n")
  MACROS="$MACROS$T/aars/$n/res,"
  if [ ! "$A/aar-res/$n.stamp" -nt "$T/aars/$n/.done" ] || [ tools/SanitizeRes.java -nt "$A/aar-res/$n.stamp" ] \
     || [ ! -d "$A/aar-res/$n" ]; then
    STALE+=("$T/aars/$n")
  fi
done
if [ ${#STALE[@]} -gt 0 ]; then
  java tools/SanitizeRes.java "$A/fw-dump.txt" "$A/aar-res" "$MACROS" "${STALE[@]}"
fi

# up to date? (inputs: app res, manifest, committed R.java files, tools, sanitized AARs)
SUM=$( { find src/main/res src/main/assets "$MANIFEST" tools -type f -printf '%p %T@ %s\n' 2>/dev/null
         find src/main/java -name R.java -printf '%p %T@ %s\n'
         printf '%s\n' "${RES[@]}" "${AARS[@]}"; ls -l --time-style=+%s "$A"/aar-res/*.stamp 2>/dev/null; } | sort | md5sum)
if [ -f "$A/inputs.md5" ] && [ "$(cat "$A/inputs.md5")" = "$SUM" ] && [ -f "$A/resources.ap_" ] && [ -f "$CFG" ] \
   && [ -d "$GEN" ]; then
  echo "aapt-build: resources up to date"
  exit 0
fi
rm -f "$A/inputs.md5"

# the Java tools, compiled once (each also runs as `java tools/X.java ...`)
TC="$A/tools-classes"
if [ ! -f "$TC/.stamp" ] || [ -n "$(find tools -name "*.java" -newer "$TC/.stamp")" ]; then
  rm -rf "$TC"; mkdir -p "$TC"; javac -nowarn -d "$TC" tools/RTool.java tools/ArscTypeSwap.java; touch "$TC/.stamp"
fi

run_aapt() { # $1 label, rest: aapt args; prints aapt's messages (errors name the file and line) on failure
  local label="$1"; shift
  if ! aapt "$@" > "$A/$label.log" 2>&1; then
    echo "=================== aapt-build: aapt FAILED in $label; its messages: ===================" >&2
    grep -v "^ *(skipping \|^ *(new resource id " "$A/$label.log" >&2 || true
    echo "=================== (full log: $A/$label.log) ===================" >&2
    exit 1
  fi
}
PKG=(package -f --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FW")

# pass 1: which resources exist
java -cp "$TC" RTool dups src/main/res || { echo "aapt-build: FAILED: duplicate resource names (listed above)" >&2; exit 1; }
run_aapt pass1 "${PKG[@]}" -S src/main/res "${RES[@]}" -F "$A/pass1.ap_"
aapt dump resources "$A/pass1.ap_" > "$A/pass1-dump.txt"
java -cp "$TC" RTool public src/main/java "$A/pass1-dump.txt" "$A/public-res/values/public.xml"

# pass 2: with the committed ids fixed, plus R.txt
rm -rf "$A/r-java-unused"; mkdir -p "$A/r-java-unused"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets --ignore-assets '!.svn:!.git:!.ds_store:!*.scc:.*:!CVS:!thumbs.db:!picasa.ini:!*~')
run_aapt pass2 "${PKG[@]}" "${ASSETS[@]}" -S src/main/res -S "$A/public-res" "${RES[@]}" -F "$A/pass2.ap_" \
  -m -J "$A/r-java-unused" --output-text-symbols "$A"
java -cp "$TC" ArscTypeSwap "$A/pass2.ap_" "$A/resources.ap_.tmp" 1 4 "$A/R.txt"
mv "$A/resources.ap_.tmp" "$A/resources.ap_"
java -cp "$TC" RTool check src/main/java "$A/R.txt" || { echo "aapt-build: FAILED: committed R ids differ from the built ones (listed above)" >&2; exit 1; }
java -cp "$TC" RTool libr "$A/R.txt" "$GEN" src/main/java "$MANIFEST" "${AARS[@]}"

mkdir -p "$(dirname "$CFG")"
cat > "$CFG" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$A/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
EOF
echo "$SUM" > "$A/inputs.md5"
echo "aapt-build: $A/resources.ap_ built"
