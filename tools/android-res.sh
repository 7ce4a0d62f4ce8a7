#!/usr/bin/env bash
# android-res.sh <basedir> <build-dir> <app-package> <extra-packages a:b or ""> <android-all.jar>
# AARs in <build-dir>/aars/{main,test}/*.aar -> classes.jar+libs/*.jar into classes/ resp. test-classes/;
# aapt: app res + every AAR res -> android/resources.ap_ (+assets) and R for the app, every AAR package
# and the extra packages, compiled into classes/; android/android-all-nokm.jar for kotlinc.
set -euo pipefail
BASE=$1; OUT=$2; APP=$3; EXTRA=${4:-}; ALL=${5:-}
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res zip" >&2; exit 1; }
A=$OUT/aars; GEN=$OUT/generated-sources/aapt; AND=$OUT/android
rm -rf "$GEN" "$AND/assets" "$AND/aar-res"; mkdir -p "$GEN" "$AND/assets" "$AND/aar-res" "$OUT/classes" "$OUT/test-classes"
unjar() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
RES=(-S "$BASE/src/main/res")   # leftmost -S wins: app overrides libraries
PKGS=(); [ -n "$EXTRA" ] && IFS=: read -r -a PKGS <<< "$EXTRA"
for scope in main test; do
  dest=$OUT/classes; [ $scope = test ] && dest=$OUT/test-classes
  for aar in "$A/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    n=$(basename "$aar" .aar); d=$A/unpacked/$n
    [ -d "$d" ] && [ ! "$aar" -nt "$d" ] || { rm -rf "$d"; mkdir -p "$d"; unjar "$aar" "$d"; }
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$dest"; done
    # the old support library (under the Album library) clashes with androidx's attributes: its classes
    # and its R package come in, its res not (androidx holds the same resources under the same names)
    case $n in com.android.support.design-*|com.android.support.coordinatorlayout-*) false ;; com.android.support.*|android.arch.*) ;; *) false ;; esac ||
    if [ -d "$d/res" ]; then cp -r "$d/res" "$AND/aar-res/$n"; RES+=(-S "$AND/aar-res/$n"); fi
    if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
    if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$AND/assets/"; fi
  done
done
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$AND/assets/"; fi
aapt dump resources $FW | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$AND/fw-attrs.txt"
perl "$BASE/tools/sanitize-res.pl" "$AND/fw-attrs.txt" "$AND/aar-res"
XP=$(printf '%s\n' "${PKGS[@]}" | grep -vxF "$APP" | grep . | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" -A "$AND/assets" \
  -I $FW -J "$GEN" --extra-packages "$XP" -F "$AND/resources.ap_"
javac -nowarn -encoding UTF-8 --release 8 -d "$OUT/classes" $(find "$GEN" -name R.java)
# android-all 15 carries Kotlin-1.9 META-INF/*.kotlin_module files, fatal for the Kotlin 1.7 compiler
if [ -n "$ALL" ] && [ "$ALL" -nt "$AND/android-all-nokm.jar" ]; then
  cp "$ALL" "$AND/nokm.tmp" && zip -qd "$AND/nokm.tmp" 'META-INF/*.kotlin_module' && mv "$AND/nokm.tmp" "$AND/android-all-nokm.jar"
fi
