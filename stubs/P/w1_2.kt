// Stand-in for a material3 internal state passed to a launched animation.
package P

open class w1_2
