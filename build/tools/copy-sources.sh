#!/usr/bin/env bash
# Fills the compilers' source root: copies each source folder into OUT, then removes the files that
# EXCLUDES lists (paths relative to a source folder, one a line; '#' starts a comment) and every numbered
# copy of a class (Foo.2.kt, Foo_Impl.12.java): only one copy of a class is built.
# Usage: copy-sources.sh EXCLUDES OUT SRC_DIR...
set -euo pipefail
excludes=$1; out=$2; shift 2
rm -rf "$out"; mkdir -p "$out"
for src in "$@"; do if [[ -d $src ]]; then cp -r "$src"/. "$out"/; fi; done
find "$out" -regextype posix-extended -regex '.*\.[0-9]+\.(kt|java)' -delete
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$excludes" | while read -r p; do
  if [[ -n $p ]]; then rm -f "$out/$p"; fi
done
echo "copy-sources: $(find "$out" -type f | wc -l) files"
