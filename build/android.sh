#!/usr/bin/env bash
# Does for this Maven build what the Android Gradle plugin would do: puts the AARs' classes on the
# class paths, compiles and links the resources with Debian's aapt2 against framework-res.apk, and
# writes the R classes and Robolectric's test_config.properties. Run by exec-maven-plugin at
# generate-sources, after dependency:build-classpath has listed the AARs (target/aars-*.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=recipes.recipesbookkochbuch.com.recipes

rm -rf "$T/classes" "$T/test-classes" "$T/aar" "$T/res" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/res" "$T/generated-sources/r"

main_aars=$(tr ':' '\n' < "$T/aars-main.txt")
test_aars=$(tr ':' '\n' < "$T/aars-test.txt" | grep -vxF -f <(echo "$main_aars") || true)

unpack() { # aar, classes folder
  local aar=$1 out=$2 dir
  dir="$T/aar/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -qo -DD "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo -DD "$jar" -d "$out"
  done
  return 0
}
for aar in $main_aars; do unpack "$aar" "$T/classes"; done
for aar in $test_aars; do unpack "$aar" "$T/test-classes"; done

# Resources: libraries first (Maven lists the nearest first, so they go in reverse to let the
# nearer override), then the app's own.
overlays=()
for aar in $main_aars; do
  name=$(basename "$aar" .aar)
  if [ -d "$T/aar/$name/res" ] && [ -n "$(ls -A "$T/aar/$name/res")" ]; then
    aapt2 compile --dir "$T/aar/$name/res" -o "$T/res/$name.zip"
    overlays=(-R "$T/res/$name.zip" "${overlays[@]}")
  fi
done
aapt2 compile --dir src/main/res -o "$T/res/app.zip"
overlays+=(-R "$T/res/app.zip")

python3 build/rclasses.py stable-ids src/main/java "$APP_PACKAGE" > "$T/stable-ids.txt"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${overlays[@]}" "${assets[@]}" --java "$T/generated-sources/r" \
  --output-text-symbols "$T/R.txt" --stable-ids "$T/stable-ids.txt"
python3 build/rclasses.py libraries "$T/R.txt" "$T/aar" "$T/generated-sources/r" src/main/java "$APP_PACKAGE"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
PROPS
