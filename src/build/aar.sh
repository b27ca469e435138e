#!/usr/bin/env bash
# Build step run by maven-antrun-plugin at generate-sources: unpacks the AARs that
# copy-dependencies put under target/aar/{main,test}, puts their classes on the class paths
# (target/classes, target/test-classes), and makes R and target/resources.ap_ with Debian's aapt
# from the app's manifest, res and assets and the AARs' res. Robolectric reads that apk.
set -euo pipefail
cd "$(dirname "$0")/../.."
t=$PWD/target
res=(); pkgs=()
for scope in main test; do
  dest=$t/classes; [ "$scope" = test ] && dest=$t/test-classes
  mkdir -p "$dest"
  [ -d "$t/aar/$scope" ] || continue
  while IFS= read -r aar; do
    rel=${aar#"$t/aar/$scope/"}
    if [ "$scope" = test ] && [ -f "$t/aar/main/$rel" ]; then continue; fi
    dir=$t/aar-unpacked/$scope/$rel
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$dest"; fi
    if [ "$scope" = main ] && [ -d "$dir/res" ]; then
      res+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done < <(find "$t/aar/$scope" -name '*.aar' | sort)
done
mkdir -p "$t/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets \
  -S src/main/res "${res[@]}" ${extra:+--extra-packages "$extra"} \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
mkdir -p "$t/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/resources.ap_" \
  "$PWD/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
