// Stand-in for the ad SDK's manager (AdMob/Meta ads), which cannot run here: it holds nothing and
// shows no ad.
package ads

class AdManager
