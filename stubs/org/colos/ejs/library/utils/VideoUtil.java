// Stand-in: the video helper a simulation holds; this project records no video.
package org.colos.ejs.library.utils;

public class VideoUtil { }
