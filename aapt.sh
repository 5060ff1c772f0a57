#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the AARs that maven-dependency-plugin copied into
# target/aar (classes into target/classes), and runs Debian's aapt v1 once over src/main/res,
# stubs/res and every AAR's res/, writing the R classes and target/app-res.ap_ (resources and
# assets) that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
T=target; G=$T/generated-sources/aapt
rm -rf "$G"; mkdir -p "$T/classes" "$G"
res=(); pkgs=(com.example.module_lzq_bizhihome_pin com.sy.module_onekey_puzzle_hmy com.itjs.wallpaper)
for a in "$T"/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  # the old support library only lends classes to ARouter and SmartRefreshLayout: no resources
  case $(basename "$d") in com.android.support.*) continue ;; esac
  [ -s "$d"/R.txt ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)")
  [ -d "$d"/res ] || continue
  res+=(-S "$d"/res)
  rm -rf "$d"/res/*-v3[0-9]   # framework-res.apk is API 29: drop API 30+ resource folders
  # aapt2-era AAR values -> aapt v1: <id/> shorthand, <macro> inlining, android: attrs re-declared with a format
  macros=$(sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\b|\2|g#p' "$d"/res/values/values.xml 2>/dev/null || true)
  find "$d"/res -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
    -e '/<macro name=/d' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#"@id/#"@+id/#g' -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen">\2</item>#' -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' ${macros:+-e "$macros"}
done
[ -d src/main/assets ] && assets=(-A src/main/assets) || assets=()
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$G" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/app-res.ap_"
