/*
 * Merges several media sources into one through media3's merging source, and marks every format of
 * each typed source with its audio type as Format custom data. AudioTypeMediaSource wraps each
 * typed child so that its periods are AudioTypeMediaPeriod wrappers. Each wrapper rebuilds the
 * child's track groups with marked formats once the child is prepared, and remembers which marked
 * group came from which child group. Selections made on the marked groups are mapped back through
 * ChildTrackSelection before they reach the child. Loading, seeking and buffering calls pass
 * straight through. The outer source swaps in the given mediaId on the merged item and publishes
 * timelines that carry that item.
 */
package com.zalvarex.travel.audio.multi_audio;

import androidx.annotation.Nullable;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TimelineWithUpdatedMediaItem;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.source.WrappingMediaSource;
import androidx.media3.exoplayer.source.chunk.Chunk;
import androidx.media3.exoplayer.source.chunk.MediaChunk;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.Allocator;

import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays several sources at once (voice + background music). The sources are merged by media3's
 * MergingMediaSource; each source whose audio type is not null has the formats of its track groups
 * marked with that type (Format.customData), so that MergingTrackSelector routes its audio to the
 * MergingMediaCodecAudioRenderer of the same type. The merged item carries the given mediaId.
 */
@UnstableApi
public final class MergingMediaSource extends WrappingMediaSource {

    /**
     * When null, the merged item keeps whatever mediaId the merging source reports.
     */
    @Nullable
    private final String mediaId;

    public MergingMediaSource(boolean adjustPeriodTimeOffsets, boolean clipDurations, @Nullable String mediaId,
                              @Nullable String[] audioTypes, MediaSource... mediaSources) {
        // typedSources runs inside the argument list, so the typed children exist before the
        // wrapper is built, and the merging source becomes this wrapper's single child.
        super(new androidx.media3.exoplayer.source.MergingMediaSource(adjustPeriodTimeOffsets, clipDurations,
                typedSources(audioTypes, mediaSources)));
        this.mediaId = mediaId;
    }

    /**
     * Pairs types with sources by index. A null array, a shorter array or a null entry leaves that
     * source unwrapped. Example: types ["voice"] with two sources wraps only the first and passes
     * the second through as it is.
     */
    private static MediaSource[] typedSources(@Nullable String[] audioTypes, MediaSource[] mediaSources) {
        MediaSource[] sources = new MediaSource[mediaSources.length];
        for (int i = 0; i < mediaSources.length; i++) {
            String audioType = audioTypes != null && i < audioTypes.length ? audioTypes[i] : null;
            sources[i] = audioType == null ? mediaSources[i] : new AudioTypeMediaSource(mediaSources[i], audioType);
        }
        return sources;
    }

    @Override
    public MediaItem getMediaItem() {
        MediaItem mediaItem = super.getMediaItem();
        // The item is rebuilt only when a mediaId was given and it differs from the current one.
        if (mediaId == null || mediaId.equals(mediaItem.mediaId)) {
            return mediaItem;
        }
        return mediaItem.buildUpon().setMediaId(mediaId).build();
    }

    @Override
    protected void onChildSourceInfoRefreshed(Timeline newTimeline) {
        // Each timeline from the merged child is re-published with getMediaItem(), so listeners
        // see the replaced mediaId rather than the child's own.
        refreshSourceInfo(TimelineWithUpdatedMediaItem.create(newTimeline, getMediaItem()));
    }

    /** A source whose periods mark their formats with an audio type. */
    private static final class AudioTypeMediaSource extends WrappingMediaSource {
        private final String audioType;

        AudioTypeMediaSource(MediaSource mediaSource, String audioType) {
            super(mediaSource);
            this.audioType = audioType;
        }

        @Override
        public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
            // The child's period is created first and then wrapped, so the merging source only
            // ever holds the marking wrapper.
            return new AudioTypeMediaPeriod(mediaSource.createPeriod(id, allocator, startPositionUs), audioType);
        }

        @Override
        public void releasePeriod(MediaPeriod mediaPeriod) {
            // The cast holds only for periods created by createPeriod above. The child must get
            // back its own period, not the wrapper.
            mediaSource.releasePeriod(((AudioTypeMediaPeriod) mediaPeriod).period);
        }
    }

    /**
     * Acts both as the period the player sees and as the callback handed to the child, so the
     * child's prepare and loading events pass through here and are re-sent with this wrapper as
     * their source.
     */
    private static final class AudioTypeMediaPeriod implements MediaPeriod, MediaPeriod.Callback {
        final MediaPeriod period;
        private final String audioType;
        /**
         * Keyed by object identity: the lookup uses the exact marked instances published in
         * trackGroups, not groups that merely compare equal.
         */
        private final Map<TrackGroup, TrackGroup> childGroups = new IdentityHashMap<>();
        /**
         * Stays empty until the child reports prepared.
         */
        private TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
        private Callback callback;

        AudioTypeMediaPeriod(MediaPeriod period, String audioType) {
            this.period = period;
            this.audioType = audioType;
        }

        @Override
        public void prepare(Callback callback, long positionUs) {
            // Stored before delegating, because onPrepared forwards through this callback.
            this.callback = callback;
            period.prepare(this, positionUs);
        }

        @Override
        public void onPrepared(MediaPeriod mediaPeriod) {
            // Each format is copied with customData set to the audio type, keeping its group id
            // and its position. Marked and child groups therefore line up index by index. The map
            // is cleared so that a repeated prepare leaves no stale pairs.
            TrackGroupArray childArray = period.getTrackGroups();
            TrackGroup[] groups = new TrackGroup[childArray.length];
            childGroups.clear();
            for (int i = 0; i < childArray.length; i++) {
                TrackGroup child = childArray.get(i);
                Format[] formats = new Format[child.length];
                for (int j = 0; j < child.length; j++) {
                    formats[j] = child.getFormat(j).buildUpon().setCustomData(audioType).build();
                }
                groups[i] = new TrackGroup(child.id, formats);
                childGroups.put(groups[i], child);
            }
            trackGroups = new TrackGroupArray(groups);
            // The caller is told only after trackGroups holds the marked array, so its first
            // getTrackGroups call already sees the types.
            callback.onPrepared(this);
        }

        @Override
        public void onContinueLoadingRequested(MediaPeriod source) {
            // Re-sent with this wrapper as the source, since the player knows the wrapper and not
            // the child.
            callback.onContinueLoadingRequested(this);
        }

        @Override
        public void maybeThrowPrepareError() throws IOException {
            period.maybeThrowPrepareError();
        }

        @Override
        public TrackGroupArray getTrackGroups() {
            return trackGroups;
        }

        @Override
        public long selectTracks(@Nullable ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags,
                                 @Nullable SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
            // Keeps each slot's index so that the streams and flag arrays still line up. Null
            // slots stay null, and a selection whose group is not in the map goes to the child
            // unchanged.
            ExoTrackSelection[] childSelections = new ExoTrackSelection[selections.length];
            for (int i = 0; i < selections.length; i++) {
                ExoTrackSelection selection = selections[i];
                if (selection != null) {
                    TrackGroup child = childGroups.get(selection.getTrackGroup());
                    childSelections[i] = child == null ? selection : new ChildTrackSelection(selection, child);
                }
            }
            // The streams and flag arrays are passed through as they are, so the child fills in
            // the caller's arrays directly.
            return period.selectTracks(childSelections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
        }

        /**
         * Everything from here on forwards to the child unchanged; marking only affects track
         * groups and selections.
         */
        @Override
        public void discardBuffer(long positionUs, boolean toKeyframe) {
            period.discardBuffer(positionUs, toKeyframe);
        }

        @Override
        public long readDiscontinuity() {
            return period.readDiscontinuity();
        }

        @Override
        public long seekToUs(long positionUs) {
            return period.seekToUs(positionUs);
        }

        @Override
        public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
            return period.getAdjustedSeekPositionUs(positionUs, seekParameters);
        }

        @Override
        public long getBufferedPositionUs() {
            return period.getBufferedPositionUs();
        }

        @Override
        public long getNextLoadPositionUs() {
            return period.getNextLoadPositionUs();
        }

        @Override
        public boolean continueLoading(LoadingInfo loadingInfo) {
            return period.continueLoading(loadingInfo);
        }

        @Override
        public boolean isLoading() {
            return period.isLoading();
        }

        @Override
        public void reevaluateBuffer(long positionUs) {
            period.reevaluateBuffer(positionUs);
        }
    }

    /** Hands a selection made on a marked track group back to the child period's own group. */
    private static final class ChildTrackSelection implements ExoTrackSelection {
        /**
         * The selection was made against a marked group, while trackGroup is the child's matching
         * group. Because the formats were copied index for index, only the Format lookups need
         * redirecting; the index-based calls go straight to the wrapped selection.
         */
        private final ExoTrackSelection selection;
        private final TrackGroup trackGroup;

        ChildTrackSelection(ExoTrackSelection selection, TrackGroup trackGroup) {
            this.selection = selection;
            this.trackGroup = trackGroup;
        }

        @Override
        public int getType() {
            return selection.getType();
        }

        @Override
        public TrackGroup getTrackGroup() {
            return trackGroup;
        }

        @Override
        public int length() {
            return selection.length();
        }

        @Override
        public Format getFormat(int index) {
            // Returns the child's own format at the same position, not the marked copy.
            return trackGroup.getFormat(selection.getIndexInTrackGroup(index));
        }

        @Override
        public int getIndexInTrackGroup(int index) {
            return selection.getIndexInTrackGroup(index);
        }

        @Override
        public int indexOf(Format format) {
            // The format is first located in the child's group, and that position is then looked
            // up in the wrapped selection.
            return selection.indexOf(trackGroup.indexOf(format));
        }

        @Override
        public int indexOf(int indexInTrackGroup) {
            return selection.indexOf(indexInTrackGroup);
        }

        @Override
        public void enable() {
            selection.enable();
        }

        @Override
        public void disable() {
            selection.disable();
        }

        @Override
        public Format getSelectedFormat() {
            // Resolved in the child's group, so the child period sees formats from its own group.
            return trackGroup.getFormat(selection.getSelectedIndexInTrackGroup());
        }

        @Override
        public int getSelectedIndexInTrackGroup() {
            return selection.getSelectedIndexInTrackGroup();
        }

        @Override
        public int getSelectedIndex() {
            return selection.getSelectedIndex();
        }

        @Override
        public int getSelectionReason() {
            return selection.getSelectionReason();
        }

        @Nullable
        @Override
        public Object getSelectionData() {
            return selection.getSelectionData();
        }

        @Override
        public void onPlaybackSpeed(float playbackSpeed) {
            selection.onPlaybackSpeed(playbackSpeed);
        }

        @Override
        public void onDiscontinuity() {
            selection.onDiscontinuity();
        }

        @Override
        public void onRebuffer() {
            selection.onRebuffer();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady) {
            selection.onPlayWhenReadyChanged(playWhenReady);
        }

        @Override
        public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
                                        List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
            selection.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators);
        }

        @Override
        public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
            return selection.evaluateQueueSize(playbackPositionUs, queue);
        }

        @Override
        public boolean shouldCancelChunkLoad(long playbackPositionUs, Chunk loadingChunk, List<? extends MediaChunk> queue) {
            return selection.shouldCancelChunkLoad(playbackPositionUs, loadingChunk, queue);
        }

        @Override
        public boolean excludeTrack(int index, long exclusionDurationMs) {
            return selection.excludeTrack(index, exclusionDurationMs);
        }

        @Override
        public boolean isTrackExcluded(int index, long nowMs) {
            return selection.isTrackExcluded(index, nowMs);
        }

        @Override
        public void clearTrackExclusions() {
            selection.clearTrackExclusions();
        }

        @Override
        public long getLatestBitrateEstimate() {
            return selection.getLatestBitrateEstimate();
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!(obj instanceof ChildTrackSelection)) {
                return false;
            }
            ChildTrackSelection other = (ChildTrackSelection) obj;
            // Two wrappers are equal only when both the wrapped selection and the child group are
            // equal; hashCode combines the same two fields.
            return selection.equals(other.selection) && trackGroup.equals(other.trackGroup);
        }

        @Override
        public int hashCode() {
            return 31 * trackGroup.hashCode() + selection.hashCode();
        }
    }
}
