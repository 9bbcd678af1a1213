#!/bin/bash
# Unpack every AAR (copied to target/aar by maven-dependency-plugin), put its classes in target/classes,
# and run aapt over app + AAR resources: R.java for the app and each AAR package, plus a resource apk.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes generated-sources/r
res=(-S ../src/main/res) pkgs=()
for f in aar/*.aar; do
  d=${f%.aar}; rm -rf "$d"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d classes; done
  [ ! -d "$d"/res ] || res+=(-S "$d"/res)
  [ ! -s "$d"/R.txt ] || pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml)")
done
# aapt v1 rejects three aapt2-isms found in AARs: <id name=".."/>, format="" on android: attrs in styleables,
# and "@id/x" references to ids declared later in a file (made "@+id/x").
find aar/*/res -name '*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/"@id\//"@+id\//g' {} +
IFS=:; aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F app.ap_ \
  --custom-package app.ledger.ui --extra-packages "${pkgs[*]}"
