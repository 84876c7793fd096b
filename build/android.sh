#!/bin/bash
# Android steps of the Maven build (run at generate-sources from the project root):
#  1. unzips every AAR that Maven copied to target/aar and merges its classes.jar and libs/*.jar into
#     target/classes (androidx.test's into target/test-classes), since Maven puts no AAR on a class path;
#  2. rewrites the few library resource forms that Debian's aapt 10 rejects (meaning unchanged);
#  3. runs aapt over src/main/res and every library's res/: writes R.java for the app and each library
#     package and packs target/resources.ap_, which Robolectric loads through test_config.properties;
#  4. lays out target/src: src/main/java less the files named in build/left-out.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target; AARS=$T/aar; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools
find $AARS -name '*.aar' | sort | while IFS= read -r f; do
  d="${f%.aar}"
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$f")
  out=$T/classes; case "$f" in */androidx/test/*) out=$T/test-classes ;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqo "$j" 2>/dev/null -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' || [ $? -le 11 ]
  done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g'
    find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
  fi
  touch "$d/.done"
done
args=(); pkgs=()
while IFS= read -r m; do
  d=$(dirname "$m")
  case "$d" in */androidx/test/*) continue ;; esac
  p=$(grep -oE 'package="[^"]+"' "$m" | head -1 | sed -E 's/package="([^"]+)"/\1/')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); pkgs+=("$p")
  elif [ -s "$d/R.txt" ]; then pkgs+=("$p"); fi
done < <(find $AARS -name AndroidManifest.xml | sort)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
# the app's assets and every library's assets/ (for instance ThreeTen's time-zone data), merged for aapt's one -A
rm -rf $T/assets; mkdir -p $T/assets; [ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
find $AARS -name '*.aar' | sort | while IFS= read -r f; do if [ -d "${f%.aar}/assets" ]; then cp -rn "${f%.aar}/assets/." $T/assets/; fi; done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${args[@]}" -A $T/assets --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=app.shred.android
P
rm -rf $T/src; mkdir -p $T/src; cp -al src/main/java/. $T/src/
sed -E 's/[[:space:]]*#.*//' build/left-out.txt | { grep . || true; } | sed 's#^#'$T/src/'#' | xargs -r rm -rf
