#!/usr/bin/env bash
# Unpacks the AARs that Maven lists, puts their classes on the class path and runs aapt,
# which writes R for the app and every library package, and target/resources.ap_.
set -euo pipefail
base="$1"; target="$2"
aars="$target/aars"; rm -rf "$aars"; mkdir -p "$aars" "$target/classes" "$target/test-classes"
IFS=: read -r -a main <<< "$(cat "$target/aar-main.txt")"
IFS=: read -r -a all <<< "$(cat "$target/aar-test.txt")"
res=(-S "$base/src/main/res"); assets=(); pkgs=()
[ -d "$base/src/main/assets" ] && assets+=(-A "$base/src/main/assets")
i=0
for aar in "${main[@]}"; do
  [ -n "$aar" ] || continue
  i=$((i + 1)); dir="$aars/$(printf %02d $i)-$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then assets+=(-A "$dir/assets"); fi
  if { [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; } || [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
for aar in "${all[@]}"; do
  [ -n "$aar" ] || continue
  case ":$(cat "$target/aar-main.txt"):" in *":$aar:"*) continue;; esac
  dir="$aars/test-$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/test-classes"
done
rm -f "$target/classes/META-INF/MANIFEST.MF" "$target/test-classes/META-INF/MANIFEST.MF"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'cn.net.vellazo.world' | paste -sd: -)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
