#!/usr/bin/env bash
# Compiles the whole tree (Java, then Kotlin) in target/whole and lists what still fails, by file:
# "<errors> <file>", most first. The full messages stay in target/whole/{java,kotlin}.log.
cd "$(dirname "$0")/.." || exit 1
out=target/whole; mkdir -p "$out"
# the build's own Kotlin classes first, so that the Java pass finds the Java files' Kotlin neighbours
mvn -B -Dbuild.dir="$PWD/$out" compile > "$out/build.log" 2>&1
# what the build compiles (its files compile; in the whole tree a second copy of a class can fail them)
sed 's|^.*/src/main/java/|/src/main/java/|' "$out"/maven-status/maven-compiler-plugin/compile/default-compile/inputFiles.lst > "$out/built.lst"
mvn -B -Dbuild.dir="$PWD/$out" -Pwhole-java compile > "$out/java.log" 2>&1
mvn -B -Dbuild.dir="$PWD/$out" -Pwhole-kotlin compile > "$out/kotlin.log" 2>&1
errors() { grep -h '^\[ERROR\]' "$out/java.log" "$out/kotlin.log" | grep -oE '/src/main/java/[^:]+\.(java|kt)' | grep -vxF -f "$out/built.lst"; }
errors | sed 's|^/src/main/java/||' | sort | uniq -c | sort -rn
echo "$(errors | sort -u | wc -l) files fail"
