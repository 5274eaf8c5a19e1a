#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR into $TARGET/aar/main (compile scope) and $TARGET/aar/all (all scopes), in
# repository layout.
#
#  0. each x.aar is unzipped into x.aar.d/ beside it
#  1. classes.jar + libs/*.jar of each compile-scope AAR  -> $TARGET/classes
#     classes.jar + libs/*.jar of each test-only AAR      -> $TARGET/test-classes
#  2. aapt over src/main/res + every compile-scope AAR's res/ (app first: first -S wins),
#     src/main/assets + AAR assets/:
#     R.java for the app package, $EXTRA_PACKAGES and every AAR's manifest package
#     -> $TARGET/generated-sources/r ; resources apk -> $TARGET/resources.ap_ ; $TARGET/R.txt
#  3. Robolectric binary-resources config -> $TARGET/test-classes/com/android/tools/test_config.properties
set -euo pipefail

BASEDIR=${BASEDIR:-$(cd "$(dirname "$0")/.." && pwd)}
TARGET=${TARGET:-$BASEDIR/target}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
EXTRA_PACKAGES=${EXTRA_PACKAGES:-}
AAPT_FLAGS=${AAPT_FLAGS:-}   # e.g. --no-crunch (needed for 9-patches that are already compiled)

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

manifest_package() { grep -o 'package="[^"]*"' "$1" | head -1 | sed 's/package="\(.*\)"/\1/'; }

# unzip a jar's classes into a class directory (no META-INF: keeps our own jar's manifest clean)
# (unzip exits 11 when nothing is left to extract, e.g. support-v4's classes.jar holds only META-INF,
#  and warns when the jar has no META-INF at all, hence the check)
unpack_jar() {
  if unzip -Z1 "$1" | grep -q '^META-INF/'; then
    unzip -qo "$1" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
  else
    unzip -qo "$1" -d "$2"
  fi
}

mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$GEN"

# ---- 0. unzip the AARs -------------------------------------------------------------
while IFS= read -r aar; do
  d="$aar.d"
  if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d" && touch "$d/.stamp"
  fi
done < <(find "$TARGET/aar" -name '*.aar' 2>/dev/null)

# ---- 1. AAR class jars; collect their res/ and assets/ dirs and manifest packages ----
res_args=()
asset_args=()
[ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")
pkgs=()
IFS=':' read -r -a extra <<<"$EXTRA_PACKAGES"
for p in "${extra[@]}"; do [ -n "$p" ] && pkgs+=("$p"); done

# sorted for a stable -S order (first -S wins on a clash; the app's res comes first)
while IFS= read -r m; do
  dir=$(dirname "$m")
  [ -f "$dir/classes.jar" ] && unpack_jar "$dir/classes.jar" "$TARGET/classes"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unpack_jar "$j" "$TARGET/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
    asset_args+=(-A "$dir/assets")
  fi
  pkgs+=("$(manifest_package "$m")")
done < <(find "$TARGET/aar/main" -path '*.aar.d/AndroidManifest.xml' | sort)

# test-only AARs (e.g. androidx.test:monitor from Robolectric): classes only, no resources
if [ -d "$TARGET/aar/all" ]; then
  while IFS= read -r m; do
    rel=${m#"$TARGET/aar/all/"}
    [ -f "$TARGET/aar/main/$rel" ] && continue
    dir=$(dirname "$m")
    [ -f "$dir/classes.jar" ] && unpack_jar "$dir/classes.jar" "$TARGET/test-classes"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unpack_jar "$j" "$TARGET/test-classes"; done
  done < <(find "$TARGET/aar/all" -path '*.aar.d/AndroidManifest.xml' | sort)
fi

# ---- 2. aapt ----------------------------------------------------------------------
extra_pkgs=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$(manifest_package "$MANIFEST")" | paste -sd: -)

# 2a. pins: every resource defined under a name that the first commit's R$*.java files list keeps
#     their number.  A first aapt pass lists what is defined (R.txt); the names found in both go
#     into a generated values/public.xml (ids also declared there, as public.xml needs).  Names
#     pinned by hand in src/main/res/values/public.xml are left to that file.
PINS=$TARGET/pins
rm -rf "$PINS" && mkdir -p "$PINS/res/values" "$PINS/pass1"
# shellcheck disable=SC2086
"$AAPT" package -f -m --auto-add-overlay $AAPT_FLAGS -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  -S "$RES" "${res_args[@]}" -J "$PINS/pass1" --output-text-symbols "$PINS/pass1" >/dev/null
for f in "$BASEDIR"/src/main/java/tv/cylenor/*/R\$*.java; do
  t=${f##*R\$}; t=${t%.java}
  grep -oE 'int +[A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+)' "$f" | sed -E "s/int +([A-Za-z0-9_]+) *= *(.*)/$t \1 \2/"
done | sort -u >"$PINS/wanted"
hand=$(grep -ohE 'type="[a-z]+" name="[A-Za-z0-9_]+"' "$RES"/values/public.xml 2>/dev/null | sed -E 's/type="(.*)" name="(.*)"/\1 \2/' || true)
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  while read -r t n v; do
    grep -qE "^int $t $n " "$PINS/pass1/R.txt" || continue
    grep -qxF "$t $n" <<<"$hand" && continue
    [ "$t" = id ] && echo "    <item type=\"id\" name=\"$n\" />"
    printf '    <public type="%s" name="%s" id="0x%08x" />\n' "$t" "$n" "$v"
  done <"$PINS/wanted"
  echo '</resources>'
} >"$PINS/res/values/pins.xml"

rm -rf "$GEN" && mkdir -p "$GEN"
# shellcheck disable=SC2086
"$AAPT" package -f -m --auto-add-overlay $AAPT_FLAGS \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$RES" -S "$PINS/res" "${res_args[@]}" \
  "${asset_args[@]}" \
  --extra-packages "$extra_pkgs" \
  -J "$GEN" \
  --output-text-symbols "$TARGET" \
  -F "$APK"

# ---- 3. Robolectric: use the binary resources apk --------------------------------
cfg=$TARGET/test-classes/com/android/tools
mkdir -p "$cfg"
# android_resource_apk alone is enough (Robolectric then reads the manifest and the assets
# from the apk too); the textual manifest is named as well, as the Android Gradle plugin does.
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$APK"
} >"$cfg/test_config.properties"
