#!/usr/bin/env bash
# Android build step, run by Maven (antrun) after the AARs are copied to target/aars:
#  1. unpacks each AAR into target/aar/<artifactId>, puts each AAR's classes.jar (and libs/*.jar) into target/classes, so they are on every class path;
#  2. copies each AAR's res/ to target/aar-res, patched for Debian's aapt v1;
#  3. runs aapt over src/main/res plus the AARs' res: target/app.ap_ and the R classes of the library packages
#     (the app's own R classes are the given ones in src/main/java and are not generated);
#  4. writes Robolectric's test_config.properties, naming the manifest, the .ap_ and the assets.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=target
AARS=$T/aar
mkdir -p $T/classes $T/aar-res $T/generated-sources/aapt $T/test-classes/com/android/tools

stamp=$T/aar/.unpacked
if [ ! -f $stamp ] || [ pom.xml -nt $stamp ]; then
  rm -rf $T/aar-res $AARS && mkdir -p $T/aar-res $AARS
  for a in $T/aars/*.aar; do unzip -qo "$a" -d $AARS/$(basename "$a" .aar); done
  for d in $AARS/*/; do
    name=$(basename "$d")
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d $T/classes
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" $T/aar-res/$name
    fi
  done
  # aapt v1 rewrites: <id name=..> tags, format on android: attrs, forward @id refs, android:lStar (API 31).
  find $T/aar-res -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr (format="[^"]*" )name="(android:[^"]*)"#<attr name="\2"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr format="float" name="android_lStar"/>#g'
  find $T/aar-res -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
  find $T/aar-res -path '*/color*/*.xml' -print0 | xargs -0 -r sed -i -E 's# android:lStar="[^"]*"##g'
  touch $stamp
fi

pkgs=()
for m in $AARS/*/AndroidManifest.xml; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$p" ] && [ -f "$(dirname "$m")/R.txt" ] && [ -s "$(dirname "$m")/R.txt" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

res=(-S src/main/res)
for r in $T/aar-res/*/; do res+=(-S "$r"); done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

rm -rf $T/generated-sources/aapt && mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  -J $T/generated-sources/aapt -F $T/app.ap_ --extra-packages "$extra"
# The app's own R classes are given in src/main/java: keep those as the only R of their packages.
for p in com/tallevo/kbz com/evtevik/baselib com/evtevik/paylibs com/dorvovan/smartpos com/evtevik/mpulib com/evtevik/ecr; do
  rm -f $T/generated-sources/aapt/$p/R.java
done

here=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$here/$T/app.ap_
android_merged_assets=$here/src/main/assets
android_custom_package=com.tallevo.kbz
EOF
