#!/usr/bin/env bash
# Android resource + AAR step for a Maven build (no Gradle, no Android SDK).
#
# Called by exec-maven-plugin in the generate-sources phase, after
# maven-dependency-plugin:build-classpath has written the ordered lists of AAR
# files (target/android/main-aars.txt, target/android/test-aars.txt).
#
#  1. unpacks every main AAR to target/android/exploded/NN-name/
#  2. copies each AAR's classes.jar (+ libs/*.jar) into target/classes
#     (so javac and Robolectric see them; Maven never puts an .aar on a class path)
#  3. copies test-only AARs' classes (androidx.test:monitor, ...) into target/test-classes
#  4. merges assets, writes the merged manifest
#  5. runs Debian's aapt: app res/ + every AAR res/ (--auto-add-overlay; leftmost -S wins),
#     R.java for the app package and every library package that has resources
#     (--extra-packages), and a resources apk for Robolectric.
#
# Usage: android-res.sh BASEDIR TARGETDIR APP_PACKAGE FRAMEWORK_RES_APK
set -euo pipefail

base=$1 target=$2 app_pkg=$3 fwres=$4
out=$target/android
exploded=$out/exploded
gen=$target/generated-sources/aapt
classes=$target/classes
test_classes=$target/test-classes
app_res=$base/src/main/res
app_assets=$base/src/main/assets
app_manifest=$base/src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "android-res.sh: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$fwres" ] || { echo "android-res.sh: $fwres not found (apt-get install android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip not found (apt-get install unzip)" >&2; exit 1; }
command -v python3 >/dev/null || { echo "android-res.sh: python3 not found" >&2; exit 1; }

read_list() { # file -> one path per line (build-classpath writes a ':'-separated list)
  [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true
}

mapfile -t main_aars < <(read_list "$out/main-aars.txt")
mapfile -t test_aars < <(read_list "$out/test-aars.txt")

# Up to date? (inputs: AAR lists, this script, manifest, res/ and assets/ names+mtimes)
stamp=$out/inputs.sha1
inputs_hash=$( { cat "$out/main-aars.txt" "$out/test-aars.txt" "$0" "$(dirname "$0")/merge-manifest.py" "$app_manifest" 2>/dev/null
                 echo "$app_pkg $fwres ${ANDROID_RES_FIXUPS:-1}"
                 { find "$app_res" "$app_assets" -type f -printf '%p %T@ %s\n' 2>/dev/null || true; } | sort
               } | sha1sum | cut -d' ' -f1 )
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$inputs_hash" ] && [ -f "$out/resources.ap_" ] \
   && [ -d "$gen" ] && [ -f "$classes/.aar-classes" ] && [ -f "$test_classes/.aar-classes" ]; then
  echo "android-res.sh: up to date"
  exit 0
fi
rm -f "$stamp"

rm -rf "$exploded" "$gen" "$out/app-res" "$out/assets" "$out/resources.ap_" "$out/R.txt"
mkdir -p "$exploded" "$gen" "$classes" "$test_classes" "$out/assets"

# aapt (v1) rejects three things that resources written for aapt2 contain; rewrite them
# in the staged copies (never in src/ or ~/.m2):
#  - <id name="x"/>  (lifecycle 2.3, savedstate 1.1, activity 1.6+)  -> <item type="id" name="x"/>
#  - <attr format="..." name="android:x"/> in a declare-styleable (constraintlayout 2.x)
#                                                                    -> <attr name="android:x"/>
#  - "@id/x" forward references to an id declared later (material 1.4 layouts,
#    ConstraintLayout constraints in app layouts)                    -> "@+id/x" (same id)
# ANDROID_RES_FIXUPS=0 turns this off.
fixup_res() {
  [ "${ANDROID_RES_FIXUPS:-1}" = 1 ] || return 0
  find "$1" -path '*/values*/*.xml' -type f -exec sed -i -E \
    -e 's#<id name="([^"]+)"[^>]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[^>]*></id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    {} +
  find "$1" -type f -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

unzip_into() { # jar dir
  if [ -f "$1" ]; then unzip -q -o "$1" -d "$2"; fi
}

res_args=()
extra_pkgs=()
lib_manifests=()
if [ -d "$app_res" ]; then
  cp -r "$app_res" "$out/app-res"      # staged copy: aapt errors point at target/android/app-res
  fixup_res "$out/app-res"
  res_args+=(-S "$out/app-res")
fi

i=0
for aar in "${main_aars[@]}"; do
  i=$((i + 1))
  dir=$exploded/$(printf '%03d' "$i")-$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  # classes (AGP-built AARs carry no R classes: they are generated below)
  unzip_into "$dir/classes.jar" "$classes"
  for j in "$dir"/libs/*.jar; do unzip_into "$j" "$classes"; done
  # pre-AndroidX support AARs are on the class path for the classes old libraries call
  # (compact-calendar-view, picasso); their res would clash with androidx.core's attrs
  case $(basename "$aar") in support-compat-28*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    fixup_res "$dir/res"
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$out/assets/"; fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    lib_manifests+=("$dir/AndroidManifest.xml")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    # a library needs its own R class if it has resources (non-empty R.txt)
    if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && [ -s "$dir/R.txt" ]; then
      case " ${extra_pkgs[*]-} " in *" $pkg "*) ;; *) extra_pkgs+=("$pkg") ;; esac
    fi
  fi
done
if [ -d "$app_assets" ]; then cp -r "$app_assets/." "$out/assets/"; fi

# test-only AARs (e.g. androidx.test:monitor from Robolectric): classes only
for aar in "${test_aars[@]}"; do
  case " ${main_aars[*]-} " in *" $aar "*) continue ;; esac
  tmp=$out/test-aar-tmp
  rm -rf "$tmp"; mkdir -p "$tmp"
  unzip -q -o "$aar" 'classes.jar' 'libs/*' -d "$tmp" 2>/dev/null || true
  for j in "$tmp/classes.jar" "$tmp"/libs/*.jar; do unzip_into "$j" "$test_classes"; done
  rm -rf "$tmp"
done

rm -f "$classes/META-INF/MANIFEST.MF" "$test_classes/META-INF/MANIFEST.MF"

# merged manifest (aapt does not merge manifests): app manifest + library components,
# permissions and meta-data, ${applicationId} filled in
python3 "$(dirname "$0")/merge-manifest.py" "$app_pkg" "$app_manifest" "$out/AndroidManifest.xml" "${lib_manifests[@]}"

extra=$(IFS=:; echo "${extra_pkgs[*]-}")
aapt_cmd=(aapt package -f -m --auto-add-overlay
  -M "$out/AndroidManifest.xml"
  -I "$fwres"
  "${res_args[@]}"
  -A "$out/assets"
  -J "$gen"
  ${extra:+--extra-packages "$extra"}
  --output-text-symbols "$out"
  -F "$out/resources.ap_")
printf '%q ' "${aapt_cmd[@]}" > "$out/aapt-command.txt"; echo >> "$out/aapt-command.txt"
echo "android-res.sh: ${#main_aars[@]} AARs, $(( ${#res_args[@]} / 2 )) res dirs, ${#extra_pkgs[@]} extra R packages; command in $out/aapt-command.txt"
"${aapt_cmd[@]}"

touch "$classes/.aar-classes" "$test_classes/.aar-classes"
echo "$inputs_hash" > "$stamp"
