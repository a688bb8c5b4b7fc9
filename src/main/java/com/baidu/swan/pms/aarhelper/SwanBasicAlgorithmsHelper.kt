/*
 * Provides standalone sorting, graph and heuristic-search routines that work only on their
 * arguments and keep no state between calls. The sorting methods rearrange the caller's IntArray
 * in place. The graph methods read square adjacency matrices, where entry [u][v] is the edge from
 * u to v. Several public methods hand their inner step to a private helper: quickSort uses
 * partition, heapSort uses heapify, dijkstra uses minDistance, primMST uses minKey, edmondsKarp
 * uses bfs, fordFulkerson uses dfs, geneticAlgorithm uses crossover and mutate, and
 * simulatedAnnealing uses acceptanceProbability. The randomized methods draw from the shared
 * default kotlin.random.Random, so results differ from run to run.
 */
package com.baidu.swan.pms.aarhelper

import java.util.LinkedList
import java.util.Stack
import kotlin.math.abs
import kotlin.random.Random

/**
 * Has no fields, so one instance can serve any number of independent calls.
 */
class SwanBasicAlgorithmsHelper {
    /**
     * Higher fitness counts as better, so any improvement is accepted outright. A worse neighbor
     * gets exp(delta / T): with current 10, neighbor 8 and T 2, that is exp(-1), about 0.37. Equal
     * fitness gives exp(0) = 1.0, so a sideways move is always taken.
     */
    private fun acceptanceProbability(current: Int, neighbor: Int, temperature: Double): Double {
        if (neighbor > current) return 1.0
        return Math.exp((neighbor - current) / temperature)
    }

    /**
     * Finds a path from source to sink along edges with positive residual capacity and records
     * each vertex's predecessor in parent. Breadth-first order makes the path one with the fewest
     * edges. Vertices are marked when queued, so none is queued twice. It returns as soon as the
     * sink is reached, so the sink itself is never queued.
     */
    private fun bfs(capacity: Array<IntArray>, source: Int, sink: Int, parent: IntArray): Boolean {
        val visited = BooleanArray(capacity.size) { false }
        val queue = LinkedList<Int>()
        queue.add(source)
        visited[source] = true
        // Marks the start of the chain that edmondsKarp follows back from the sink.
        parent[source] = -1
        while (queue.isNotEmpty()) {
            val u = queue.poll() ?: continue
            for (v in capacity.indices) {
                if (!visited[v] && capacity[u][v] > 0) {
                    if (v == sink) {
                        parent[v] = u
                        return true
                    }
                    queue.add(v)
                    parent[v] = u
                    visited[v] = true
                }
            }
        }
        return false
    }

    /**
     * Single-point crossover, where each child takes one parent's prefix and the other's suffix.
     * Random.nextInt(1, size - 1) needs size - 1 > 1, so chromosomes must have at least three
     * genes. The point then falls between 1 and size - 2, so each child gets genes from both
     * parents.
     */
    private fun crossover(parent1: IntArray, parent2: IntArray): Pair<IntArray, IntArray> {
        val crossoverPoint = Random.nextInt(1, parent1.size - 1)
        val child1 = parent1.copyOfRange(0, crossoverPoint).plus(parent2.copyOfRange(crossoverPoint, parent2.size))
        val child2 = parent2.copyOfRange(0, crossoverPoint).plus(parent1.copyOfRange(crossoverPoint, parent1.size))
        return Pair(child1, child2)
    }

    /**
     * Same contract as bfs, but it uses a stack, so the path found is depth-first and not
     * necessarily the shortest. Vertices are marked when pushed, so each is expanded at most once
     * per search.
     */
    private fun dfs(capacity: Array<IntArray>, source: Int, sink: Int, parent: IntArray): Boolean {
        val visited = BooleanArray(capacity.size) { false }
        val stack = Stack<Int>()
        stack.push(source)
        visited[source] = true
        parent[source] = -1
        while (stack.isNotEmpty()) {
            val u = stack.pop()
            for (v in capacity.indices) {
                if (!visited[v] && capacity[u][v] > 0) {
                    if (v == sink) {
                        parent[v] = u
                        return true
                    }
                    stack.push(v)
                    parent[v] = u
                    visited[v] = true
                }
            }
        }
        return false
    }

    /**
     * Sifts arr[i] down so the subtree rooted at i, limited to the first n elements, becomes a
     * max-heap. Children of i are at 2i+1 and 2i+2. Example: [3, 9, 5] with i = 0 swaps 3 with 9,
     * giving [9, 3, 5], then recurses at index 1.
     */
    private fun heapify(arr: IntArray, n: Int, i: Int) {
        val left = 2 * i + 1
        val right = 2 * i + 2
        val largest = if (left < n && arr[left] > arr[i]) left else i
        val largest2 = if (right < n && arr[right] > arr[largest]) right else largest

        if (largest2 != i) {
            val swap = arr[i]
            arr[i] = arr[largest2]
            arr[largest2] = swap
            heapify(arr, n, largest2)
        }
    }

    /**
     * Picks the unsettled vertex with the smallest distance. Because of <=, it can still pick a
     * vertex whose distance is Int.MAX_VALUE, and ties go to the higher index. dijkstra then skips
     * relaxing from such a vertex.
     */
    private fun minDistance(dist: IntArray, sptSet: BooleanArray): Int {
        var min = Int.MAX_VALUE
        var minIndex = -1
        for (v in dist.indices) {
            if (!sptSet[v] && dist[v] <= min) {
                min = dist[v]
                minIndex = v
            }
        }
        return minIndex
    }

    /**
     * Uses a strict <, so a vertex whose key is still Int.MAX_VALUE is never chosen. It returns -1
     * when no unvisited vertex has a finite key.
     */
    private fun minKey(key: IntArray, mstSet: BooleanArray): Int {
        var min = Int.MAX_VALUE
        var minIndex = -1
        for (i in key.indices) {
            if (!mstSet[i] && key[i] < min) {
                min = key[i]
                minIndex = i
            }
        }
        return minIndex
    }

    /**
     * Each gene flips independently with probability mutationRate. 1 - it swaps 0 and 1, so binary
     * chromosomes stay binary.
     */
    private fun mutate(chromosome: IntArray, mutationRate: Double): IntArray {
        return chromosome.map { if (Random.nextDouble() < mutationRate) 1 - it else it }.toIntArray()
    }

    /**
     * Lomuto partition around the last element. Afterwards, elements <= pivot lie left of the
     * returned index and larger ones lie right. Example: [4, 1, 3] has pivot 3; 1 swaps to the
     * front, then the pivot moves to index 1, giving [1, 3, 4] and a return of 1.
     */
    private fun partition(arr: IntArray, low: Int, high: Int): Int {
        val pivot = arr[high]
        var i = low - 1
        for (j in low until high) {
            if (arr[j] <= pivot) {
                i++
                val temp = arr[i]
                arr[i] = arr[j]
                arr[j] = temp
            }
        }
        val temp = arr[i + 1]
        arr[i + 1] = arr[high]
        arr[high] = temp
        return i + 1
    }

    /**
     * Each pass bubbles the largest remaining value to the end. After pass i, the last i+1 slots
     * are final, which is why the inner bound shrinks. Equal values are never swapped, so the sort
     * is stable.
     */
    fun bubbleSort(arr: IntArray) {
        for (i in arr.indices) {
            for (j in 0 until arr.size - i - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                }
            }
        }
    }

    /**
     * Int.MAX_VALUE in graph means no edge. It also means unreachable in the returned distances.
     * It runs size - 1 rounds, because the last unsettled vertex has nothing left to relax.
     */
    fun dijkstra(graph: Array<IntArray>, src: Int): IntArray {
        val dist = IntArray(graph.size) { Int.MAX_VALUE }
        val sptSet = BooleanArray(graph.size) { false }
        dist[src] = 0
        for (count in 0 until graph.size - 1) {
            val u = minDistance(dist, sptSet)
            sptSet[u] = true
            for (v in graph.indices) {
                // The dist[u] check keeps an unreachable vertex picked by minDistance from
                // relaxing its neighbors.
                if (!sptSet[v] && graph[u][v] != Int.MAX_VALUE && dist[u] != Int.MAX_VALUE && dist[u] + graph[u][v] < dist[v]) {
                    dist[v] = dist[u] + graph[u][v]
                }
            }
        }
        return dist
    }

    /**
     * Maximum flow using shortest augmenting paths. The rows are copied first, so the caller's
     * capacity matrix is not modified.
     */
    fun edmondsKarp(capacity: Array<IntArray>, source: Int, sink: Int): Int {
        var maxFlow = 0
        val residualCapacity = capacity.map { it.copyOf() }.toTypedArray()
        val parent = IntArray(capacity.size)
        while (bfs(residualCapacity, source, sink, parent)) {
            var pathFlow = Int.MAX_VALUE
            var s = sink
            while (s != source) {
                // The bottleneck is the smallest residual capacity on the path. For 0→1→3 with
                // residuals 5 and 3, pathFlow is 3.
                pathFlow = minOf(pathFlow, residualCapacity[parent[s]][s])
                s = parent[s]
            }
            var v = sink
            while (v != source) {
                val u = parent[v]
                residualCapacity[u][v] -= pathFlow
                // Adding to the reverse edge lets a later path cancel this flow, so early path
                // choices can be undone.
                residualCapacity[v][u] += pathFlow
                v = u
            }
            maxFlow += pathFlow
        }
        return maxFlow
    }

    /**
     * Same augmentation loop as edmondsKarp, but it finds paths with dfs. With integer capacities,
     * each round adds at least 1 to the flow, so the loop ends.
     */
    fun fordFulkerson(capacity: Array<IntArray>, source: Int, sink: Int): Int {
        var maxFlow = 0
        val residualCapacity = capacity.map { it.copyOf() }.toTypedArray()
        val parent = IntArray(capacity.size)
        while (dfs(residualCapacity, source, sink, parent)) {
            var pathFlow = Int.MAX_VALUE
            var s = sink
            while (s != source) {
                pathFlow = minOf(pathFlow, residualCapacity[parent[s]][s])
                s = parent[s]
            }
            var v = sink
            while (v != source) {
                val u = parent[v]
                residualCapacity[u][v] -= pathFlow
                residualCapacity[v][u] += pathFlow
                v = u
            }
            maxFlow += pathFlow
        }
        return maxFlow
    }

    fun geneticAlgorithm(
        populationSize: Int,
        chromosomeLength: Int,
        generations: Int,
        mutationRate: Double,
        fitnessFunction: (IntArray) -> Int
    ): IntArray {
        // Genes start as random 0s and 1s.
        var population = Array(populationSize) { IntArray(chromosomeLength) { Random.nextInt(0, 2) } }
        for (generation in 0 until generations) {
            // Sorts from fittest to least fit. The selector may run more than once per chromosome,
            // so fitnessFunction should be deterministic.
            val sortedPopulation = population.sortedByDescending { fitnessFunction(it) }.toTypedArray()
            val newPopulation = Array(populationSize) { IntArray(chromosomeLength) }
            // Parents come only from the top half of the sorted population. Each iteration fills
            // two slots, so pairs cover populationSize / 2 * 2 entries.
            for (i in 0 until populationSize / 2) {
                val parent1 = sortedPopulation[Random.nextInt(0, populationSize / 2)]
                val parent2 = sortedPopulation[Random.nextInt(0, populationSize / 2)]
                val (child1, child2) = crossover(parent1, parent2)
                newPopulation[i * 2] = mutate(child1, mutationRate)
                newPopulation[i * 2 + 1] = mutate(child2, mutationRate)
            }
            population = newPopulation
        }
        // Throws if populationSize is 0, because maxByOrNull returns null and !! rejects it.
        return population.maxByOrNull { fitnessFunction(it) }!!
    }

    fun heapSort(arr: IntArray) {
        val n = arr.size
        // Builds the max-heap bottom-up from the last internal node. For n = 6, that starts at
        // index 2.
        for (i in n / 2 - 1 downTo 0) heapify(arr, n, i)
        // Moves the current maximum to slot i, then restores the heap over the shorter prefix of
        // length i.
        for (i in n - 1 downTo 1) {
            val temp = arr[0]
            arr[0] = arr[i]
            arr[i] = temp
            heapify(arr, i, 0)
        }
    }

    fun insertionSort(arr: IntArray) {
        for (i in 1 until arr.size) {
            val key = arr[i]
            var j = i - 1
            // Shifts larger elements one slot right until key's place is found. The strict > keeps
            // equal values in order.
            while (j >= 0 && arr[j] > key) {
                arr[j + 1] = arr[j]
                j--
            }
            arr[j + 1] = key
        }
    }

    fun mergeSort(arr: IntArray) {
        if (arr.size > 1) {
            val mid = arr.size / 2
            // slice copies each half into new arrays, which are sorted recursively and then merged
            // back into arr.
            val left = arr.slice(0 until mid).toIntArray()
            val right = arr.slice(mid until arr.size).toIntArray()
            mergeSort(left)
            mergeSort(right)
            var i = 0
            var j = 0
            var k = 0
            while (i < left.size && j < right.size) {
                // Taking from the left half on ties keeps the sort stable.
                if (left[i] <= right[j]) {
                    arr[k] = left[i]
                    i++
                } else {
                    arr[k] = right[j]
                    j++
                }
                k++
            }
            while (i < left.size) {
                arr[k] = left[i]
                i++
                k++
            }
            while (j < right.size) {
                arr[k] = right[j]
                j++
                k++
            }
        }
    }

    /**
     * Minimizes objectiveFunction, keeping each coordinate j within [lowerBound[j],
     * upperBound[j]]. Both bound arrays need at least dimension entries.
     */
    fun particleSwarmOptimization(
        populationSize: Int,
        dimension: Int,
        iterations: Int,
        objectiveFunction: (DoubleArray) -> Double,
        lowerBound: DoubleArray,
        upperBound: DoubleArray
    ): DoubleArray {
        val particles = Array(populationSize) { DoubleArray(dimension) }
        val velocities = Array(populationSize) { DoubleArray(dimension) }
        val pBest = Array(populationSize) { DoubleArray(dimension) }
        val pBestValue = DoubleArray(populationSize) { Double.MAX_VALUE }
        var gBest = DoubleArray(dimension)
        var gBestValue = Double.MAX_VALUE

        for (i in 0 until populationSize) {
            for (j in 0 until dimension) {
                particles[i][j] = Random.nextDouble(lowerBound[j], upperBound[j])
                // Starting velocity in each dimension lies within plus or minus the full width of
                // that dimension's range.
                velocities[i][j] = Random.nextDouble(-abs(upperBound[j] - lowerBound[j]), abs(upperBound[j] - lowerBound[j]))
                pBest[i][j] = particles[i][j]
            }
            val value = objectiveFunction(particles[i])
            pBestValue[i] = value
            if (value < gBestValue) {
                gBestValue = value
                gBest = particles[i].copyOf()
            }
        }

        for (iter in 0 until iterations) {
            for (i in 0 until populationSize) {
                for (j in 0 until dimension) {
                    val r1 = Random.nextDouble()
                    val r2 = Random.nextDouble()
                    // Applies inertia 0.5 to the old velocity, adds a pull of up to 1.5 toward the
                    // particle's own best, and adds a pull of up to 1.5 toward the swarm best.
                    velocities[i][j] = 0.5 * velocities[i][j] + 1.5 * r1 * (pBest[i][j] - particles[i][j]) + 1.5 * r2 * (gBest[j] - particles[i][j])
                    particles[i][j] += velocities[i][j]
                    particles[i][j] = particles[i][j].coerceIn(lowerBound[j], upperBound[j])
                }
                val value = objectiveFunction(particles[i])
                if (value < pBestValue[i]) {
                    pBestValue[i] = value
                    // Stores a copy so later moves of the particle don't change its recorded best.
                    pBest[i] = particles[i].copyOf()
                }
                if (value < gBestValue) {
                    gBestValue = value
                    gBest = particles[i].copyOf()
                }
            }
        }
        return gBest
    }

    /**
     * A 0 entry means no edge. The tree is grown from vertex 0. Each row of the result is [parent,
     * vertex, weight] for vertices 1 to size - 1.
     */
    fun primMST(graph: Array<IntArray>): Array<IntArray> {
        val parent = IntArray(graph.size) { -1 }
        val key = IntArray(graph.size) { Int.MAX_VALUE }
        val mstSet = BooleanArray(graph.size) { false }
        key[0] = 0
        for (count in 0 until graph.size - 1) {
            val u = minKey(key, mstSet)
            mstSet[u] = true
            for (v in graph.indices) {
                if (graph[u][v] != 0 && !mstSet[v] && graph[u][v] < key[v]) {
                    parent[v] = u
                    key[v] = graph[u][v]
                }
            }
        }
        return Array(graph.size - 1) { i -> intArrayOf(parent[i + 1], i + 1, graph[i + 1][parent[i + 1]]) }
    }

    /**
     * The defaults sort the whole array. An empty array gives high = -1, so low < high fails and
     * nothing happens.
     */
    fun quickSort(arr: IntArray, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        }
    }

    /**
     * Swaps even when minIdx equals i. Long-range swaps can reorder equal values, so the sort is
     * not stable.
     */
    fun selectionSort(arr: IntArray) {
        for (i in arr.indices) {
            var minIdx = i
            for (j in i + 1 until arr.size) {
                if (arr[j] < arr[minIdx]) {
                    minIdx = j
                }
            }
            val temp = arr[i]
            arr[i] = arr[minIdx]
            arr[minIdx] = temp
        }
    }

    fun shellSort(arr: IntArray) {
        // Gaps halve down to 1. A size-10 array uses gaps 5, 2 and 1. The final gap-1 pass is a
        // plain insertion sort, which guarantees sorted output.
        var gap = arr.size / 2
        while (gap > 0) {
            for (i in gap until arr.size) {
                val temp = arr[i]
                var j = i
                while (j >= gap && arr[j - gap] > temp) {
                    arr[j] = arr[j - gap]
                    j -= gap
                }
                arr[j] = temp
            }
            gap /= 2
        }
    }

    /**
     * Maximizes fitnessFunction. It always returns the best solution seen, even if the walk later
     * moved to worse ones.
     */
    fun simulatedAnnealing(
        initialSolution: IntArray,
        iterations: Int,
        initialTemperature: Double,
        coolingRate: Double,
        fitnessFunction: (IntArray) -> Int,
        neighborFunction: (IntArray) -> IntArray
    ): IntArray {
        var currentSolution = initialSolution
        var bestSolution = initialSolution
        var temperature = initialTemperature
        for (i in 0 until iterations) {
            val newSolution = neighborFunction(currentSolution)
            val currentFitness = fitnessFunction(currentSolution)
            val newFitness = fitnessFunction(newSolution)
            // Random.nextDouble() is below 1.0, so improvements and equal-fitness moves always
            // pass. Worse moves pass less often as temperature falls.
            if (acceptanceProbability(currentFitness, newFitness, temperature) > Random.nextDouble()) {
                currentSolution = newSolution
            }
            if (fitnessFunction(currentSolution) > fitnessFunction(bestSolution)) {
                bestSolution = currentSolution
            }
            // Geometric cooling: with coolingRate 0.1, 100 becomes 90, then 81.
            temperature *= 1 - coolingRate
        }
        return bestSolution
    }

    /**
     * Maximizes fitnessFunction. It moves to the best non-tabu neighbor even when that neighbor is
     * worse, which lets the search leave local optima.
     */
    fun tabuSearch(
        initialSolution: IntArray,
        iterations: Int,
        tabuTenure: Int,
        fitnessFunction: (IntArray) -> Int,
        neighborhoodFunction: (IntArray) -> List<IntArray>
    ): IntArray {
        var currentSolution = initialSolution
        var bestSolution = initialSolution
        val tabuList = mutableListOf<IntArray>()
        var bestFitness = fitnessFunction(bestSolution)
        for (iteration in 0 until iterations) {
            val neighborhood = neighborhoodFunction(currentSolution)
            var bestNeighbor: IntArray? = null
            var bestNeighborFitness = Int.MIN_VALUE
            for (neighbor in neighborhood) {
                // tabu entries are compared by content
                if (tabuList.none { it.contentEquals(neighbor) }) {
                    val neighborFitness = fitnessFunction(neighbor)
                    if (neighborFitness > bestNeighborFitness) {
                        bestNeighbor = neighbor
                        bestNeighborFitness = neighborFitness
                    }
                }
            }
            // When every neighbor is tabu or the neighborhood is empty, the current solution stays
            // as it is.
            if (bestNeighbor != null) {
                tabuList.add(bestNeighbor)
                // The tabu list holds at most tabuTenure entries and drops the oldest first. With
                // tabuTenure 0, the entry is removed at once.
                if (tabuList.size > tabuTenure) {
                    tabuList.removeAt(0)
                }
                // bestSolution changes only on a strict improvement.
                if (bestNeighborFitness > bestFitness) {
                    bestFitness = bestNeighborFitness
                    bestSolution = bestNeighbor
                    currentSolution = bestSolution
                } else {
                    currentSolution = bestNeighbor
                }
            }
        }
        return bestSolution
    }
}
