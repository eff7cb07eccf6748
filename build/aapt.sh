#!/bin/sh
# Unpacks each library AAR that Maven copied to target/aars, puts its classes into
# target/classes (Maven puts no AAR on a class path), and makes R for the app and every library AAR (one set of ids) and the resource apk that
# Robolectric reads, then the test_config.properties that points Robolectric at them.
# Usage: aapt.sh <maven target dir>
set -e
base=$(cd "$(dirname "$0")/.." && pwd)
target=$(cd "$1" && pwd)
mkdir -p "$target/classes"
for aar in "$target"/aars/*.aar; do
    dir="${aar%.aar}"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        [ -f "$dir/classes.jar" ] && (cd "$target/classes" && jar xf "$dir/classes.jar")
    fi
done
res="-S $base/src/main/res"
pkgs=""
for dir in "$target"/aars/*/; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res="$res -S $dir/res"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    pkgs="$pkgs:$pkg"
done
assets=""
[ -d "$base/src/main/assets" ] && assets="-A $base/src/main/assets"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" $res $assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --extra-packages "${pkgs#:}" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=io.elvizo.a2416
PROPS
