#!/usr/bin/env bash
# Unpacks the AARs that pom.xml copied, puts their classes on the class paths and makes R
# with Debian's aapt from the app's resources and the AARs' resources.
# Arguments: AAR_DIR CLASSES_DIR TEST_CLASSES_DIR R_OUT_DIR RESOURCES_APK
set -euo pipefail
aars=$1 classes=$2 test_classes=$3 r_out=$4 apk=$5
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$classes" "$test_classes" "$r_out"

unpack() { # AAR CLASSES_TARGET
    local dir=${1%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
    return 0
}

res_args=() packages=()
for aar in $(find "$aars/main" -name '*.aar' | sort); do
    unpack "$aar" "$classes"
    dir=${aar%.aar}
    # material's resources do not link with aapt 10; only its classes are used.
    case "$aar" in */material-*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# The test scope repeats the main AARs; only the test-only ones (androidx.test) go to the test classes.
for aar in $(find "$aars/test" -name '*.aar'); do
    [ -e "$aars/main/$(basename "$(dirname "$aar")")" ] || unpack "$aar" "$test_classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$r_out" -F "$apk"
