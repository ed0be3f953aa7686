package follow

class FollowClickHandler
