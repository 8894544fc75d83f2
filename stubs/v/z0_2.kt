// Stand-in for a library internal that only a library case of app.dispatch2.SwitchFunction uses: compose animation-core's Transition.
package v

class z0_2
