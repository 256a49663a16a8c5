#!/usr/bin/env bash
# Build step for Maven (exec-maven-plugin): unpacks the AARs that Maven copied and puts their
# classes on the class paths, then has Debian's aapt make R and the resource package that Robolectric loads.
set -euo pipefail
base=$1
target=$2
aar=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # unpack <aar folder> <class folder>
    for jar in "$1"/classes.jar "$1"/libs/*.jar; do
        [ -f "$jar" ] || continue
        # GifInfoHandle wraps a native decoder built for Android only; stubs/ holds its stand-in
        unzip -qo "$jar" -d "$2" -x 'META-INF/*' 'pl/droidsonroids/gif/GifInfoHandle.class' || [ $? -eq 11 ] # 11: nothing outside META-INF
    done
    return 0
}

for aarfile in "$aar"/main/*.aar "$aar"/test/*.aar; do
    [ -f "$aarfile" ] || continue
    rm -rf "${aarfile%.aar}" && unzip -qo "$aarfile" -d "${aarfile%.aar}"
done

resources=()
packages=()
for dir in "$aar"/main/*/; do
    unpack "$dir" "$target/classes"
    if [ -d "$dir/res" ]; then
        # aapt1 knows only the long form of aapt2's <id name="x"/> shorthand
        { grep -rlZ '<id name=' "$dir/res" || true; } | xargs -0r sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g'
        resources+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages+=("$package")
done
for dir in "$aar"/test/*/; do
    [ -d "$dir" ] && unpack "$dir" "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resources[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/ofwinning.ap_"
echo "android_resource_apk=$target/ofwinning.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
