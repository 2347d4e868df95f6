#!/usr/bin/env bash
# exec-maven-plugin runs this at generate-sources: unpacks the aar dependencies and has aapt make
# both R classes (com.calvetec.care.R and the battery screens' com.batteryhealth.batterycare.R).
set -euo pipefail; shopt -s nullglob; cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk; T=target; X=$T/aar-exploded; R=$T/generated-sources/r
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then echo "apt-get install aapt android-framework-res" >&2; exit 1; fi
rm -rf $X $R $T/aar-test-classes; mkdir -p $X $R $T/classes $T/aar-test-classes
RES=(); PKGS=(com.batteryhealth.batterycare)
for aar in $T/aar/all/*.aar; do
  n=$(basename $aar .aar); d=$X/$n; unzip -qo $aar -d $d
  if [ -f $T/aar/main/$n.aar ]; then dest=$T/classes; else dest=$T/aar-test-classes; fi
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d $dest; done
  if [ $dest != $T/classes ]; then continue; fi  # test-only aar: classes only
  if [ -d $d/res ]; then  # aapt v1 rejects aapt2's <id name="x"/>
    find $d/res -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    RES+=(-S $d/res)
  fi
  PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I $FW -J $R --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)" -F $T/app.ap_
echo "android-resources.sh: $((${#RES[@]}/2)) aar res dirs, ${#PKGS[@]} R packages"
