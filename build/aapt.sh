#!/usr/bin/env bash
# Unzips the AAR dependencies, puts their classes on the class paths and links the resources with Debian's aapt.
set -euo pipefail
t=target
rm -rf $t/aars && mkdir -p $t/aars $t/classes $t/aar-test-classes $t/generated-sources/r
res=() pkgs=(butterknife)
for aar in $t/aar/*.aar; do
  name=$(basename "$aar" .aar); dir=$t/aars/$name
  unzip -q -o "$aar" -d "$dir"
  if [ -e "$t/aar/main/$name.aar" ]; then out=$t/classes; else out=$t/aar-test-classes; fi
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; fi
  if [ "$out" = $t/classes ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
