package app.buckets;

public class BucketEntry {
}
