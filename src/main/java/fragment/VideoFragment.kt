package fragment

/** The details screen's 视频 page under the name the screen gives it: the video page (vip.VideoGridFragment). */
class VideoFragment : vip.VideoGridFragment()
