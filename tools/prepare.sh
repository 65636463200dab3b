#!/usr/bin/env bash
# Build step (run by maven-antrun-plugin in generate-sources): unpacks the AARs that Maven
# resolved (aars.txt in the build folder, in resolution order), rewrites the old support-library ones to
# AndroidX, puts their classes on the class path (androidx.test's on the test class path) and
# links all resources with Debian's aapt into resources.ap_ there and the R classes.
set -euo pipefail
base=$1
t=$2
jcp=$3
aars=$t/aar
mkdir -p "$aars" "$t/classes" "$t/test-classes"
res=()
pkgs=()
IFS=: read -ra list < "$t/aars.txt" || true
for a in "${list[@]}"; do
    name=$(basename "$a" .aar)
    case "$name" in
        core-0.9.6.0|library-1.4.2|jiaozivideoplayer-*)
            [ -f "$aars/$name.aar" ] || java -cp "$jcp" "$base/tools/Jetify.java" "$a" "$aars/$name.aar"
            a=$aars/$name.aar ;;
    esac
    d=$aars/$name
    if [ ! -d "$d" ]; then
        unzip -q -o "$a" -d "$d"
        dest=$t/classes
        case "$a" in */androidx/test/*) dest=$t/test-classes ;; esac
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qq -o "$j" -d "$dest" -x 'META-INF/*'
        done
    fi
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p "$t/generated-sources/r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
