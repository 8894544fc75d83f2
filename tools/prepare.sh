#!/usr/bin/env bash
# Makes what Maven can't: the AARs' classes on one class path (build/libs.jar), R classes for
# com.evrodex and each AAR's package, the resource apk and the config file that Robolectric reads.
# Run from the project's root before mvn; the README's commands do.
set -euo pipefail
cd "$(dirname "$0")/.."
B=build
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "needs Debian's aapt and android-framework-res" >&2; exit 1; }

mvn -q -B dependency:copy@fetch-libs
rm -rf "$B/aar" "$B/gen" "$B/r-classes" "$B/merged" "$B/test-config"
mkdir -p "$B/aar" "$B/gen" "$B/r-classes" "$B/merged"

jars=()
res=()
packages=()
for f in "$B"/download/*; do
    name=$(basename "$f")
    case "$name" in
        *.jar) jars+=("$f") ;;
        *.aar)
            d="$B/aar/${name%.aar}"
            mkdir -p "$d"
            unzip -q -o "$f" -d "$d"
            [ -f "$d/classes.jar" ] && jars+=("$d/classes.jar")
            for l in "$d"/libs/*.jar; do [ -f "$l" ] && jars+=("$l"); done
            if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
                # aapt is older than the AARs: drop android:lStar, write <id name/> in its old form
                find "$d/res" -name '*.xml' -exec sed -i -e '/android:lStar/d' \
                    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
                res+=(-S "$d/res")
            fi
            p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
            [ -n "$p" ] && packages+=("$p")
            ;;
    esac
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.evrodex | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I "$FRAMEWORK" -J "$B/gen" -F "$B/resources.ap_" --extra-packages "$extra"
find "$B/gen" -name R.java > "$B/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$B/r-classes" @"$B/r-sources.txt"

for j in "${jars[@]}"; do unzip -qq -o "$j" -d "$B/merged" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*' 'module-info.class'; done
cp -r "$B/r-classes/." "$B/merged/"
rm -f "$B/libs.jar"
(cd "$B/merged" && jar cf ../libs.jar .)

mkdir -p "$B/test-config/com/android/tools"
cat > "$B/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$B/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.evrodex
PROPS
echo "prepared: $(ls "$B"/download | wc -l) libraries, R for ${#packages[@]} packages"
