#!/usr/bin/env bash
# Builds the mod with the stand-in game, then starts it in run/ with the Mixin agent:
#   ./run.sh               the game; console commands are read from standard input
#   ./run.sh data [DIR]    data generation into DIR (default src/generated/resources)
set -e
cd "$(dirname "$0")"
mvn -q -B -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
root=$PWD
cp="$root/target/classes:$(cat target/classpath.txt)"
agent="-javaagent:$root/target/warbridle-agent.jar"
out=$(realpath -m "${2:-src/generated/resources}")
mkdir -p run && cd run
if [ "${1:-}" = data ]; then
    exec java "$agent" -cp "$cp" net.neoforged.fml.loading.DataMain --output "$out"
fi
exec java "$agent" -cp "$cp" net.minecraft.client.main.Main
