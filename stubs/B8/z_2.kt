// Stands for kotlinx.serialization.json.JsonObject (the live-preview config JSON).
package B8

typealias z_2 = kotlinx.serialization.json.JsonObject
