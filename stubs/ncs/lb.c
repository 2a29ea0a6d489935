/*
 * Stand-in for the NCS location brokers that the cell search asks: every broker registered in
 * glb_registry.txt (data directory) answers, or, when glb_site.txt is there, only those at its sites.
 * glb_registry.txt: one broker a line, fields split by blanks, '#' starts a comment:
 *   cell-UUID cell-name default(0/1) broker-name address port type
 * glb_site.txt: one site (host name or address) a line.
 */
#include <errno.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/time.h>
#include <unistd.h>
#include "i4cfg.h"
#include "lb.h"

#define MAX_SITES 64

/* the sites of glb_site.txt; -1 when there is no such file (every broker answers) */
static int read_sites(char sites[][128])
{
    char path[4096], line[512], word[128];
    int n = 0;
    i4_data_path(path, sizeof path, LB_SITE_FILE);
    FILE *f = fopen(path, "r");
    if (f == NULL)
        return -1;
    while (n < MAX_SITES && fgets(line, sizeof line, f) != NULL)
        if (sscanf(line, "%127s", word) == 1 && word[0] != '#')
            strcpy(sites[n++], word);
    fclose(f);
    return n;
}

int lb_lookup_brokers(const char *cell, lb_entry_t *out, int n)
{
    char path[4096], line[1024], sites[MAX_SITES][128];
    int nsites = read_sites(sites), count = 0;
    lb_entry_t e;
    i4_data_path(path, sizeof path, LB_REGISTRY);
    FILE *f = fopen(path, "r");
    if (f == NULL)
        return errno == ENOENT ? 0 : -1;   /* no list: no broker on the network */
    while (count < n && fgets(line, sizeof line, f) != NULL) {
        if (line[0] == '#' || sscanf(line, "%63s %127s %d %127s %63s %d %15s", e.cell, e.cell_name,
                                     &e.is_default, e.name, e.addr, &e.port, e.type) != 7)
            continue;
        if (cell != NULL && strcasecmp(cell, e.cell) != 0)
            continue;
        int at_site = nsites < 0;
        for (int i = 0; i < nsites && !at_site; i++)
            at_site = strcasecmp(sites[i], e.name) == 0 || strcasecmp(sites[i], e.addr) == 0;
        if (at_site)
            out[count++] = e;
    }
    fclose(f);
    return count;
}

int lb_lookup_cells(lb_entry_t *out, int n)
{
    static lb_entry_t all[256];
    int total = lb_lookup_brokers(NULL, all, 256), count = 0;
    for (int i = 0; i < total && count < n; i++) {
        int seen = 0;
        for (int j = 0; j < count && !seen; j++)
            seen = strcasecmp(out[j].cell, all[i].cell) == 0;
        if (!seen)
            out[count++] = all[i];
    }
    return total < 0 ? -1 : count;
}

/* time in 4 microsecond units since 1980 (48 bits), family 0x0d, then 7 bytes of host id */
void uuid_gen(char *out, size_t n)
{
    static unsigned long long last;
    struct timeval tv;
    gettimeofday(&tv, NULL);
    unsigned long long t = (((unsigned long long)tv.tv_sec - 315532800ULL) * 1000000ULL + tv.tv_usec) / 4;
    t &= 0xffffffffffffULL;
    if (t <= last)
        t = last + 1;
    last = t;
    unsigned long host = (unsigned long)gethostid();
    unsigned pid = (unsigned)getpid();
    snprintf(out, n, "%08llx%04llx.0d.00.%02lx.%02lx.%02lx.%02lx.%02x.%02x", t >> 16, t & 0xffff,
             (host >> 24) & 0xff, (host >> 16) & 0xff, (host >> 8) & 0xff, host & 0xff,
             (pid >> 8) & 0xff, pid & 0xff);
}
