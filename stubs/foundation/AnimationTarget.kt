// Stand-in for the animation target of a library panel animation (app.ui.compose.ActionLambda case 5).
package foundation

interface AnimationTarget
